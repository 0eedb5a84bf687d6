/*
 * Turns a FileNode into a four-element structure and back, handing the nested file_meta object to
 * FileMetaDTOSerializer. The descriptor fixes indices 0 to 3, and childSerializers, the decode
 * branches and the encode calls must all keep that same order. Encoding leaves out fields that
 * hold their fallback values, and decoding restores those same values when a field is absent.
 */
package app.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FileEntrySerializer : GeneratedSerializer<FileNode>{
    //建立並命名 descriptor
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.T", this@FileEntrySerializer, 4).apply {
            //在此註冊所有欄位，isOptional=true 代表允許缺失
            addElement("file_id", isOptional = true)
            addElement("file_meta", isOptional = false) //file_meta 不允許缺失，如果抓不到，整個物件就壞了
            addElement("vid_qty", isOptional = true)
            addElement("create_time", isOptional = true)
    }

    //各欄位對應的序列化器
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        FileMetaDTOSerializer,
        Int.serializer().nullable,
        Long.serializer().nullable
    )

    //開始解碼
    override fun deserialize(decoder: Decoder): FileNode {
        val dec = decoder.beginStructure(descriptor) //開始讀取結構
        //宣告變數
        var file_id = ""
        // A field the index loop never meets keeps its starting value: file_id stays "", vid_qty
        // and create_time stay 0 rather than null, and file_meta stays null.
        var file_meta: FileNode.FileMetaDTO? = null
        var vid_qty: Int? = 0
        var create_time: Long? = 0
        // A format that promises elements in descriptor order gets all four read back to back,
        // each with null as the previous value.
        if (dec.decodeSequentially()) {
            //依序讀取所有欄位
            file_id = dec.decodeStringElement(descriptor, 0)
            file_meta = dec.decodeSerializableElement(descriptor, 1, FileMetaDTOSerializer, null)
            vid_qty = dec.decodeNullableSerializableElement(descriptor, 2, Int.serializer().nullable, null)
            create_time = dec.decodeNullableSerializableElement(descriptor, 3, Long.serializer().nullable, null)
        } else {
            mainLoop@ while (true) {
                // An index outside 0 to 3 throws UnknownFieldException instead of being skipped.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@mainLoop
                    0 -> file_id = dec.decodeStringElement(descriptor, 0)
                    1 -> file_meta = dec.decodeSerializableElement(descriptor, 1, FileMetaDTOSerializer, file_meta)
                    2 -> vid_qty = dec.decodeNullableSerializableElement(descriptor, 2, Int.serializer().nullable, vid_qty)
                    3 -> create_time = dec.decodeNullableSerializableElement(descriptor, 3, Long.serializer().nullable, create_time)

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor) //結束讀取
        // If file_meta never appeared, the !! below throws, so no FileNode is built without it.
        return FileNode(
           file_id,
           file_meta!!,//必要欄位
           vid_qty,
           create_time
        )
    }

    override fun serialize(encoder: Encoder, value: FileNode) {
        val enc = encoder.beginStructure(descriptor) //開始寫入結構
        // An empty fileId is left out unless defaults are requested, and it decodes back as "".
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.fileId != "")
            enc.encodeStringElement(descriptor, 0, value.fileId)
        enc.encodeSerializableElement(descriptor, 1, FileMetaDTOSerializer, value.fileMeta)

        // childCount is skipped only when it is exactly 0, which decoding turns back into 0; null
        // is still written, so it comes back as null.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.childCount == null || value.childCount != 0)
            enc.encodeNullableSerializableElement(descriptor, 2, Int.serializer().nullable, value.childCount)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.createTime == null || value.createTime != 0.toLong() )
            enc.encodeNullableSerializableElement(descriptor, 3, Long.serializer().nullable, value.createTime)
        enc.endStructure(descriptor)
    }

}
