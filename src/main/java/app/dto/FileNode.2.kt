package app.dto

import kotlinx.serialization.Serializable

//節點儲存當下的結構
@Serializable(FileEntrySerializer::class)//自定義編碼 
data class FileNode(
    val fileId:String="",
    val fileMeta:FileMetaDTO,
    val childCount:Int?=0,
    val createTime:Long?=0

){
    /**
     * Field order matches element indices 0–9 in FileMetaDTOSerializer and the read order in
     * FileMetaDTOCreator.
     */
    @Serializable(FileMetaDTOSerializer::class)
    data class FileMetaDTO(
        val storageId:String?="",
        val displayName:String?="",
        val thumbnailLink:String?="",
        val fileType:String,
        val isDirectory:Boolean,
        val isFile:Boolean,
        val isVideo:Boolean,
        val mimeType:String?="",
        val size:Long?=0, //可能null
        val extension:String?="",


    )
}
