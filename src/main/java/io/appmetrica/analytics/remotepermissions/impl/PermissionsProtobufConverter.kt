/*
 * Converts between PermissionsModel, which holds permissions as strings, and PermissionsProto,
 * which holds them as UTF-8 byte arrays. The untyped overrides cast their argument and then call
 * the typed overloads.
 */
package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

class PermissionsProtobufConverter : ProtobufConverter {

    override fun fromModel(model: Any): Any {
        // An argument of any other type throws ClassCastException.
        return fromModel(model as PermissionsModel)
    }

    override fun toModel(protoModel: Any): Any {
        return toModel(protoModel as PermissionsProto)
    }

    fun fromModel(model: PermissionsModel): PermissionsProto {
        return PermissionsProto().apply {
            permissions = model.permissions.map {
                it.toByteArray(charset = Charsets.UTF_8)
            }.toTypedArray()
        }
    }

    fun toModel(proto: PermissionsProto): PermissionsModel {
        return PermissionsModel(
            permissions = proto.permissions?.map {
                String(it, charset = Charsets.UTF_8)
            }?.toSet() ?: setOf()
        )
    }
}
