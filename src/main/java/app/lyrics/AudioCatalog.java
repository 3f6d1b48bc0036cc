/*
 * Fixed list of the app's audio lessons, built once when the class is loaded and read through the
 * static items field.
 */
package app.lyrics;

import com.zallevex.ruturkmenaudios.R;
import com.zallevex.ruturkmenaudios.models.AudioItem;

import java.util.List;

/**
 * Holds 14 entries. In each entry the identifier equals the file name without .mp3, e.g.
 * 11_1_2.mp3 has identifier 11_1_2. The duration is display text such as 08:35, not a number of
 * seconds. Several entries share one image resource. The order is list order, and nothing here
 * sorts it.
 */
public abstract class AudioCatalog {
    /**
     * Audio lessons. Each entry holds the file name, the Turkmen title, the Russian title,
     * an image, the duration and an identifier.
     */
    public static final List<AudioItem> items = kotlin.collections.CollectionsKt.listOf(
            new AudioItem("1.mp3", "At çalyşmalar we adamlar", "Местоимения и люди", R.drawable.i1, "08:35", "1"),
            new AudioItem("2.mp3", "Salamlaşma", "Приветствия", R.drawable.ic_start, "05:55", "2"),
            new AudioItem("3.mp3", "Maşgala agzalary", "Члены семьи", R.drawable.f_4, "06:35", "3"),
            new AudioItem("4.mp3", "Öý goşlary", "Домашняя утварь", R.drawable.i_2, "8:58", "4"),
            new AudioItem("5.mp3", "Iýmitler we naharlar", "Продукты питания и еда", R.drawable.i_5, "12:00", "5"),
            new AudioItem("6.mp3", "Iýmitler we naharlar (2)", "Продукты питания и еда (2)", R.drawable.i_6, "07:35", "6"),
            new AudioItem("7.mp3", "Işlikleri ýonkeme bilen uytgetmek", "Cпряжение глагола", R.drawable.i_7, "11:41", "7"),
            new AudioItem("8.mp3", "Beden agzalary", "Части тела", R.drawable.i_8, "07:29", "8"),
            new AudioItem("9.mp3", "Adamyň daş görnüşi", "Внешность человека", R.drawable.i1, "07:47", "9"),
            new AudioItem("10.mp3", "Sanlar", "Числа (цифры)", R.drawable.i_10, "11:51", "10"),
            new AudioItem("11_1_1.mp3", "Tanyşlyk", "Знакомство", R.drawable.ic_start, "03:38", "11_1_1"),
            new AudioItem("11_1_2.mp3", "Nädip aragatnaşyk maglumatlaryny soramaly,", "Как спросить о контактной информации?", R.drawable.ic_start, "04:42", "11_1_2"),
            new AudioItem("11_2.mp3", "Hoşlaşyk", "Прощание", R.drawable.i_11_2, "03:10", "11_2"),
            new AudioItem("12.mp3", "Peýda sözi dürli görnüşde", "Слово 'Польза' используется в различных формах", R.drawable.disclaimer, "00:54", "12")
    );
}
