/*
 * Converts FileNode.FileMetaDTO to and from a ten-element structure whose indices 0 to 9 are fixed
 * by the order of the addElement calls. childSerializers, the decode branches and the encode calls
 * all follow that order, so a new field needs a matching entry in each. deserialize gathers values
 * into local variables, either by a sequential pass or by index until DECODE_DONE, and then builds
 * the DTO. serialize always writes type and the three flags, but leaves out the other fields when
 * they hold their fallback values.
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
object FileMetaDTOSerializer : GeneratedSerializer<FileNode.FileMetaDTO>{
    //建立並命名 descriptor
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.T.FileMetaDTO", this@FileMetaDTOSerializer, 10).apply {
            //在此註冊所有欄位，isOptional=true 代表允許缺失
            addElement("storage_id", isOptional = true)
            addElement("display_name", isOptional = true)
            addElement("thumbnail", isOptional = true)
            // type and the three booleans are the only non-optional elements, and they are the
            // only ones serialize writes unconditionally.
            addElement("type", isOptional = false) // fileType
            addElement("directory", isOptional = false) // isDirectory
            addElement("file", isOptional = false) // isFile
            addElement("video", isOptional = false) // isVideo
            addElement("mime_type", isOptional = true)
            addElement("size", isOptional = true)
            addElement("extension", isOptional = true)
    }

    //各欄位對應的序列化器
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable
    )

    //開始解碼
    override fun deserialize(decoder: Decoder): FileNode.FileMetaDTO {
        val dec = decoder.beginStructure(descriptor) //開始讀取結構
        //宣告變數
        var storage_id: String? = ""
        // These starting values stay in place for any element the index loop never meets: absent
        // strings become "", size becomes 0 rather than null, and the flags become false. An
        // absent type leaves fileType as "" with no check.
        var display_name: String? = ""
        var thumbnail: String? = ""
        var fileType: String = ""
        var isDirectory: Boolean = false
        var isFile: Boolean = false
        var isVideo: Boolean = false
        var mime_type: String? = ""
        var size: Long? = 0L
        var extension: String? = ""

        // In sequential mode every element is read in index order with null as the previous value,
        // so the starting values above only matter in the loop branch.
        if (dec.decodeSequentially()) {
            //依序讀取所有欄位
            storage_id = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, null)
            display_name = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, null)
            thumbnail = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, null)
            fileType = dec.decodeStringElement(descriptor, 3)
            isDirectory = dec.decodeBooleanElement(descriptor, 4)
            isFile = dec.decodeBooleanElement(descriptor, 5)
            isVideo = dec.decodeBooleanElement(descriptor, 6)
            mime_type = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer().nullable, null)
            size = dec.decodeNullableSerializableElement(descriptor, 8, Long.serializer().nullable, null)
            extension = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer().nullable, null)
        } else {
            // 使用 while(true) 無限循環來安全地解析任意順序的欄位
            
            mainLoop@ while (true) {
                // Each reported index updates one variable and passes that variable's current
                // value in as the previous value.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@mainLoop // 結束標記
                    0 -> storage_id = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, storage_id)
                    1 -> display_name = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, display_name)
                    2 -> thumbnail = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, thumbnail)
                    // fileType is a non-null String, so it is decoded with decodeStringElement
                    // rather than the nullable path used for the other strings.
                    3 -> fileType = dec.decodeStringElement(descriptor, 3)
                    4 -> isDirectory = dec.decodeBooleanElement(descriptor, 4)
                    5 -> isFile = dec.decodeBooleanElement(descriptor, 5)
                    6 -> isVideo = dec.decodeBooleanElement(descriptor, 6)
                    7 -> mime_type = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer().nullable, mime_type)
                    8 -> size = dec.decodeNullableSerializableElement(descriptor, 8, Long.serializer().nullable, size)
                    9 -> extension = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer().nullable, extension)
                    else -> throw UnknownFieldException(i) // 遇到不認識的欄位則拋出錯誤
                }
            }
        }
        // endStructure runs only after the loop reaches DECODE_DONE or the sequential pass ends,
        // and before the DTO is built from the variables.
        dec.endStructure(descriptor) //結束讀取
        //最終返回 FileMetaDTO 物件
        return FileNode.FileMetaDTO(
            storage_id,
            display_name,
            thumbnail,
            fileType,
            isDirectory,
            isFile,
            isVideo,
            mime_type,
            size,
            extension,
        )
    }

    override fun serialize(encoder: Encoder, value: FileNode.FileMetaDTO) {
        val enc = encoder.beginStructure(descriptor) //開始寫入結構
        // A string field is skipped only when it equals ""; null is not equal to "", so it is
        // written as null. For example, displayName "" is left out and decodes back as "", while
        // displayName null is written and decodes as null.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.storageId !="")
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.storageId)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.displayName !="")
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.displayName)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.thumbnailLink !="")
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.thumbnailLink)
        // Elements 3 to 6 are written every time, matching their non-optional registration.
        enc.encodeStringElement(descriptor, 3, value.fileType)
        enc.encodeBooleanElement(descriptor, 4, value.isDirectory)
        enc.encodeBooleanElement(descriptor, 5, value.isFile)
        enc.encodeBooleanElement(descriptor, 6, value.isVideo)
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.mimeType !="")
            enc.encodeNullableSerializableElement(descriptor, 7, String.serializer().nullable, value.mimeType)
        // size is dropped only when it is exactly 0L, the value decoding falls back to; a size of
        // 1024 or null is written.
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.size == null || value.size !=  0.toLong())
            enc.encodeNullableSerializableElement(descriptor, 8, Long.serializer().nullable, value.size)
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.extension !="")
            enc.encodeNullableSerializableElement(descriptor, 9, String.serializer().nullable, value.extension)

        enc.endStructure(descriptor)
    }

}
