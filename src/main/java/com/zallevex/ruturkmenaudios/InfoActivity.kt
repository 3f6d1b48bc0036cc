/*
 * Shows an info screen where the toolbar, the feedback and my-apps rows and two inline link spans
 * send their actions to InfoClickListener or InfoLinkSpan, told apart by numeric codes. Both text
 * views use LinkMovementMethod, so clickable spans inside them receive taps. finish always reports
 * RESULT_OK with show_ad set to true. openPlayStore tries the market: scheme first and falls back
 * to the web store page.
 */
package com.zallevex.ruturkmenaudios

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import app.lyrics.InfoClickListener
import app.lyrics.InfoLinkSpan
import tj.swallow.components.getColorFromAttr
import tj.swallow.components.setupEdgeToEdge

class InfoActivity : AppCompatActivity() {

    override fun finish() {
        val resultIntent = Intent()
        resultIntent.putExtra("show_ad", true)
        setResult(RESULT_OK, resultIntent)
        super.finish()
    }

    /**
     * When nothing handles market: links, the https store page is opened instead. The second
     * startActivity is outside the try, so an ActivityNotFoundException from it reaches the
     * caller.
     */
    fun openPlayStore(appId: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appId")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appId")
                )
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)
        val rootView: View = findViewById(R.id.main)
        setupEdgeToEdge(rootView)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(InfoClickListener(this, 0))

        var playStorePartOne = "Оцените наше приложение в "
        var playStorePartTwo = " 🌟🌟🌟🌟🌟 и помогите нам его улучшить! 🙌 \n\nПочта: info@apps.example"

        // The color span and the link span both cover the whole word, from 0 to its length.
        // Exclusive edges keep text appended next to the word unstyled.
        val googlePlay = SpannableString("Google Play")
        googlePlay.setSpan(
            ForegroundColorSpan(getColorFromAttr(R.attr.colorLink)),
            0,
            googlePlay.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        googlePlay.setSpan(InfoLinkSpan(this, 0), DEFAULT_VALUE, googlePlay.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        val visitDeveloperTextView = findViewById<TextView>(R.id.mail_to)
        visitDeveloperTextView.movementMethod = LinkMovementMethod.getInstance()
        // The appends build one sentence: the first part, the linked "Google Play", then the
        // second part with the mail line.
        visitDeveloperTextView.append(playStorePartOne)
        visitDeveloperTextView.append(googlePlay)
        visitDeveloperTextView.append(playStorePartTwo)

        findViewById<View>(R.id.feedback_layout).setOnClickListener(InfoClickListener(this, 1))
        findViewById<View>(R.id.my_apps_layout).setOnClickListener(InfoClickListener(this, 2))
        // The leading space separates the link from the text app_info already holds, since the
        // link is appended after it.
        val playlistText = " Sagjabol"
        val playlistLink = SpannableString(playlistText)
        playlistLink.setSpan(
            ForegroundColorSpan(getColorFromAttr(R.attr.colorLink)), 0, playlistLink.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        playlistLink.setSpan(InfoLinkSpan(this, 1), 0, playlistLink.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val appInfoTextView = findViewById<TextView>(R.id.app_info)
        appInfoTextView.movementMethod = LinkMovementMethod.getInstance()
        // Returning true consumes long presses, so the view's default long-click handling doesn't
        // run.
        appInfoTextView.setOnLongClickListener {
            return@setOnLongClickListener true
        }
        appInfoTextView.append(playlistLink)
    }
}
