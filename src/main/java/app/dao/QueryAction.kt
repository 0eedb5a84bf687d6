/*
 * Turns one integer tag, fixed at construction, into one of many small one-argument callbacks, so
 * a single class can be passed wherever a Function1 is expected. Tags 0 to 7 each take a
 * SQLiteConnection, prepare one fixed SQL statement, step it and close it in a finally block; the
 * reads map every row into a MediaFile or User list using column indices resolved once before the
 * loop. Tags 8 and up cast the argument to whatever that branch needs, from adapter lookup and
 * JSON builder flags to a one-byte hex string. Each branch casts params with as, so passing the
 * wrong argument type throws ClassCastException. The file-level suppression lets these calls
 * compile against declarations this module could not otherwise see, such as printQuoted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dao

import adapter.DefaultAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.billing.Serial
import app.billing.SessionHelper
import app.db.entity.MediaFile
import app.db.entity.User
import app.reflect.Source
import app.request.BodyRequest
import app.serialization.ConvertUtils
import builtins.BuiltinSerializers
import descriptor.DescriptorBuilder
import json.ElementBuilder
import json.JsonBuilder
import json.JsonElement
import kotlinx.coroutines.w_2
import kotlinx.serialization.json.internal.printQuoted
import serializer.EmptySerializerArrays

// One callback class for several actions, chosen by [type]: Room queries (0-7) and small helpers (8 and up).
class QueryAction (val type: Int): Function1<Any?, Any?> {
    /**
     * Dispatches on type alone and shares no state between calls. The return type follows the
     * branch: Unit for the update and the builder setters, a List for the reads, and a nullable
     * adapter, Boolean, Long or String for the helpers.
     */
    override fun invoke(params: Any?): Any? {
        when(type){
            0 -> {
                val _connection = params as SQLiteConnection
                // Rewrites the status of every task row that is not 4 to 3. For example, rows
                // holding 1, 3 and 4 end as 3, 3 and 4.
                val _sql: String = "UPDATE tb_download_task SET status = 3 WHERE status != 4"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // One step runs the UPDATE. It yields no row to read, so the Boolean result is
                    // ignored.
                    _stmt.step()
                } finally {
                    // Closing in finally releases the statement whether step returns or throws,
                    // before the connection is used again.
                    _stmt.close()
                }
                return Unit
            }

            1 -> {
                val _connection = params as SQLiteConnection
                // Keeps only rows whose isLocal is exactly 1, with the highest id first.
                val _sql: String = "SELECT * FROM tb_media WHERE isLocal = 1 ORDER BY id DESC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Indices are looked up by name once, before the loop, so the column order
                    // that SELECT * returns does not matter. A missing column throws here, before
                    // any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
                    val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
                    val _columnIndexOfPlayTime: Int = getColumnIndexOrThrow(_stmt, "playTime")
                    val _columnIndexOfIsCollect: Int = getColumnIndexOrThrow(_stmt, "isCollect")
                    val _columnIndexOfCollectTime: Int = getColumnIndexOrThrow(_stmt, "collectTime")
                    val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
                    val _columnIndexOfFileId: Int = getColumnIndexOrThrow(_stmt, "fileId")
                    val _columnIndexOfPlayLink: Int = getColumnIndexOrThrow(_stmt, "playLink")
                    val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                    // The list starts at capacity 0 and grows per row. A query with no matching
                    // rows returns an empty list, not null.
                    val _result: MutableList<MediaFile> = ArrayList<MediaFile>(0)
                    // step returns true while a row is available and false after the last one,
                    // which ends the loop.
                    while (_stmt.step()) {
                        val _item: MediaFile
                        val _tmpUid: Int
                        // The id is read as a Long and narrowed with toInt, which keeps only the
                        // low 32 bits. For example, 4294967297 becomes 1.
                        _tmpUid = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpFileName: String
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        val _tmpFilePath: String
                        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        val _tmpPlayTime: Long
                        _tmpPlayTime = _stmt.getLong(_columnIndexOfPlayTime)
                        val _tmpIsCollect: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsCollect).toInt()
                        // Integer flags become Booleans through != 0, so 1, 2 and -1 all read as
                        // true and only 0 reads as false.
                        _tmpIsCollect = _tmp != 0
                        val _tmpCollectTime: Long
                        _tmpCollectTime = _stmt.getLong(_columnIndexOfCollectTime)
                        val _tmpIsLocal: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsLocal).toInt()
                        _tmpIsLocal = _tmp_1 != 0
                        val _tmpFileId: String
                        _tmpFileId = _stmt.getText(_columnIndexOfFileId)
                        val _tmpPlayLink: String
                        _tmpPlayLink = _stmt.getText(_columnIndexOfPlayLink)
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                        val _tmpSize: Long
                        _tmpSize = _stmt.getLong(_columnIndexOfSize)
                        // Arguments are positional and must follow MediaFile's constructor order:
                        // id, file_name, file_path, playTime, isCollect, collectTime, isLocal,
                        // fileId, playLink, createTime, size.
                        _item = MediaFile(_tmpUid,_tmpFileName,_tmpFilePath,_tmpPlayTime,_tmpIsCollect,_tmpCollectTime,_tmpIsLocal,_tmpFileId,_tmpPlayLink,_tmpCreateTime,_tmpSize)
                        _result.add(_item)
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed before the list reaches the caller.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            2 -> {
                val _connection = params as SQLiteConnection
                // Only rows with playTime above 0 are kept, and the largest playTime comes first.
                // Rows with 0 or a negative value are left out.
                val _sql: String = "SELECT * FROM tb_media WHERE playTime > 0 ORDER BY playTime DESC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
                    val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
                    val _columnIndexOfPlayTime: Int = getColumnIndexOrThrow(_stmt, "playTime")
                    val _columnIndexOfIsCollect: Int = getColumnIndexOrThrow(_stmt, "isCollect")
                    val _columnIndexOfCollectTime: Int = getColumnIndexOrThrow(_stmt, "collectTime")
                    val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
                    val _columnIndexOfFileId: Int = getColumnIndexOrThrow(_stmt, "fileId")
                    val _columnIndexOfPlayLink: Int = getColumnIndexOrThrow(_stmt, "playLink")
                    val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                    val _result: MutableList<MediaFile> = ArrayList<MediaFile>(0)
                    // The row mapping matches tag 1 field for field. Only the SQL filter and
                    // ordering differ.
                    while (_stmt.step()) {
                        val _item: MediaFile
                        val _tmpUid: Int
                        _tmpUid = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpFileName: String
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        val _tmpFilePath: String
                        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        val _tmpPlayTime: Long
                        _tmpPlayTime = _stmt.getLong(_columnIndexOfPlayTime)
                        val _tmpIsCollect: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsCollect).toInt()
                        _tmpIsCollect = _tmp != 0
                        val _tmpCollectTime: Long
                        _tmpCollectTime = _stmt.getLong(_columnIndexOfCollectTime)
                        val _tmpIsLocal: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsLocal).toInt()
                        _tmpIsLocal = _tmp_1 != 0
                        val _tmpFileId: String
                        _tmpFileId = _stmt.getText(_columnIndexOfFileId)
                        val _tmpPlayLink: String
                        _tmpPlayLink = _stmt.getText(_columnIndexOfPlayLink)
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                        val _tmpSize: Long
                        _tmpSize = _stmt.getLong(_columnIndexOfSize)
                        _item = MediaFile(_tmpUid,_tmpFileName,_tmpFilePath,_tmpPlayTime,_tmpIsCollect,_tmpCollectTime,_tmpIsLocal,_tmpFileId,_tmpPlayLink,_tmpCreateTime,_tmpSize)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            3 -> {
                val _connection = params as SQLiteConnection
                // The filter matches only rows storing exactly 1 in isCollect, even though the
                // mapping below treats any nonzero value as true. Results are sorted by
                // collectTime with the largest first.
                val _sql: String = "SELECT * FROM tb_media WHERE isCollect = 1 ORDER BY collectTime DESC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
                    val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
                    val _columnIndexOfPlayTime: Int = getColumnIndexOrThrow(_stmt, "playTime")
                    val _columnIndexOfIsCollect: Int = getColumnIndexOrThrow(_stmt, "isCollect")
                    val _columnIndexOfCollectTime: Int = getColumnIndexOrThrow(_stmt, "collectTime")
                    val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
                    val _columnIndexOfFileId: Int = getColumnIndexOrThrow(_stmt, "fileId")
                    val _columnIndexOfPlayLink: Int = getColumnIndexOrThrow(_stmt, "playLink")
                    val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                    val _result: MutableList<MediaFile> = ArrayList<MediaFile>(0)
                    while (_stmt.step()) {
                        val _item: MediaFile
                        val _tmpUid: Int
                        _tmpUid = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpFileName: String
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        val _tmpFilePath: String
                        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        val _tmpPlayTime: Long
                        _tmpPlayTime = _stmt.getLong(_columnIndexOfPlayTime)
                        val _tmpIsCollect: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsCollect).toInt()
                        _tmpIsCollect = _tmp != 0
                        val _tmpCollectTime: Long
                        _tmpCollectTime = _stmt.getLong(_columnIndexOfCollectTime)
                        val _tmpIsLocal: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsLocal).toInt()
                        _tmpIsLocal = _tmp_1 != 0
                        val _tmpFileId: String
                        _tmpFileId = _stmt.getText(_columnIndexOfFileId)
                        val _tmpPlayLink: String
                        _tmpPlayLink = _stmt.getText(_columnIndexOfPlayLink)
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                        val _tmpSize: Long
                        _tmpSize = _stmt.getLong(_columnIndexOfSize)
                        _item = MediaFile(_tmpUid,_tmpFileName,_tmpFilePath,_tmpPlayTime,_tmpIsCollect,_tmpCollectTime,_tmpIsLocal,_tmpFileId,_tmpPlayLink,_tmpCreateTime,_tmpSize)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            4 -> {
                val _connection = params as SQLiteConnection
                // This is the tag 2 query capped by LIMIT 10. With 3 matching rows the list holds
                // 3, and with 25 it holds the top 10 by playTime.
                val _sql: String = "SELECT * FROM tb_media WHERE playTime > 0 ORDER BY playTime DESC LIMIT 10"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
                    val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
                    val _columnIndexOfPlayTime: Int = getColumnIndexOrThrow(_stmt, "playTime")
                    val _columnIndexOfIsCollect: Int = getColumnIndexOrThrow(_stmt, "isCollect")
                    val _columnIndexOfCollectTime: Int = getColumnIndexOrThrow(_stmt, "collectTime")
                    val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
                    val _columnIndexOfFileId: Int = getColumnIndexOrThrow(_stmt, "fileId")
                    val _columnIndexOfPlayLink: Int = getColumnIndexOrThrow(_stmt, "playLink")
                    val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                    val _result: MutableList<MediaFile> = ArrayList<MediaFile>(0)
                    while (_stmt.step()) {
                        val _item: MediaFile
                        val _tmpUid: Int
                        _tmpUid = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpFileName: String
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        val _tmpFilePath: String
                        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        val _tmpPlayTime: Long
                        _tmpPlayTime = _stmt.getLong(_columnIndexOfPlayTime)
                        val _tmpIsCollect: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsCollect).toInt()
                        _tmpIsCollect = _tmp != 0
                        val _tmpCollectTime: Long
                        _tmpCollectTime = _stmt.getLong(_columnIndexOfCollectTime)
                        val _tmpIsLocal: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsLocal).toInt()
                        _tmpIsLocal = _tmp_1 != 0
                        val _tmpFileId: String
                        _tmpFileId = _stmt.getText(_columnIndexOfFileId)
                        val _tmpPlayLink: String
                        _tmpPlayLink = _stmt.getText(_columnIndexOfPlayLink)
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                        val _tmpSize: Long
                        _tmpSize = _stmt.getLong(_columnIndexOfSize)
                        _item = MediaFile(_tmpUid,_tmpFileName,_tmpFilePath,_tmpPlayTime,_tmpIsCollect,_tmpCollectTime,_tmpIsLocal,_tmpFileId,_tmpPlayLink,_tmpCreateTime,_tmpSize)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            5 -> {
                val _connection = params as SQLiteConnection
                // Users with openPageTime above 0 are sorted by isSubs descending, then by
                // openPageTime descending. For example, rows (isSubs 0, time 900), (1, 100) and
                // (1, 500) come back as (1, 500), (1, 100), (0, 900).
                val _sql: String = "SELECT * FROM tb_user WHERE openPageTime > 0 ORDER BY isSubs DESC, openPageTime DESC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
                    val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
                    val _columnIndexOfAvatarLink: Int = getColumnIndexOrThrow(_stmt, "avatarLink")
                    val _columnIndexOfTgLink: Int = getColumnIndexOrThrow(_stmt, "tgLink")
                    val _columnIndexOfOpenPageTime: Int = getColumnIndexOrThrow(_stmt, "openPageTime")
                    val _columnIndexOfIsSubs: Int = getColumnIndexOrThrow(_stmt, "isSubs")
                    val _columnIndexOfBannerImgLink: Int = getColumnIndexOrThrow(_stmt, "bannerImgLink")
                    val _columnIndexOfPoolId: Int = getColumnIndexOrThrow(_stmt, "poolId")
                    val _result: MutableList<User> = ArrayList<User>(0)
                    while (_stmt.step()) {
                        val _item: User
                        val _tmpUid: Int
                        // The integer id column feeds the first User argument, while the text
                        // column uid is read separately into the second.
                        _tmpUid = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfUid)
                        val _tmpUserName: String
                        _tmpUserName = _stmt.getText(_columnIndexOfUserName)
                        val _tmpAvatarLink: String
                        _tmpAvatarLink = _stmt.getText(_columnIndexOfAvatarLink)
                        val _tmpTgLink: String
                        _tmpTgLink = _stmt.getText(_columnIndexOfTgLink)
                        val _tmpOpenPageTime: Long
                        _tmpOpenPageTime = _stmt.getLong(_columnIndexOfOpenPageTime)
                        val _tmpIsSubs: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsSubs).toInt()
                        _tmpIsSubs = _tmp != 0
                        val _tmpBannerImgLink: String
                        _tmpBannerImgLink = _stmt.getText(_columnIndexOfBannerImgLink)
                        val _tmpPoolId: String
                        _tmpPoolId = _stmt.getText(_columnIndexOfPoolId)
                        // Arguments follow User's constructor order: id, uid, userName,
                        // avatarLink, tgLink, openPageTime, isSubs, bannerImgLink, poolId.
                        _item = User(_tmpUid,_tmpId,_tmpUserName,_tmpAvatarLink,_tmpTgLink,_tmpOpenPageTime,_tmpIsSubs,_tmpBannerImgLink,_tmpPoolId)
                        _result.add(_item)
                    }
                    // An empty table or no matching rows yields an empty list.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            6 -> {
                val _connection = params as SQLiteConnection
                // Every user except id 0 is returned, in ascending id order.
                val _sql: String = "SELECT * FROM tb_user WHERE id != 0 ORDER BY id"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
                    val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
                    val _columnIndexOfAvatarLink: Int = getColumnIndexOrThrow(_stmt, "avatarLink")
                    val _columnIndexOfTgLink: Int = getColumnIndexOrThrow(_stmt, "tgLink")
                    val _columnIndexOfOpenPageTime: Int = getColumnIndexOrThrow(_stmt, "openPageTime")
                    val _columnIndexOfIsSubs: Int = getColumnIndexOrThrow(_stmt, "isSubs")
                    val _columnIndexOfBannerImgLink: Int = getColumnIndexOrThrow(_stmt, "bannerImgLink")
                    val _columnIndexOfPoolId: Int = getColumnIndexOrThrow(_stmt, "poolId")
                    val _result: MutableList<User> = ArrayList<User>(0)
                    while (_stmt.step()) {
                        val _item: User
                        val _tmpUid: Int
                        _tmpUid = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfUid)
                        val _tmpUserName: String
                        _tmpUserName = _stmt.getText(_columnIndexOfUserName)
                        val _tmpAvatarLink: String
                        _tmpAvatarLink = _stmt.getText(_columnIndexOfAvatarLink)
                        val _tmpTgLink: String
                        _tmpTgLink = _stmt.getText(_columnIndexOfTgLink)
                        val _tmpOpenPageTime: Long
                        _tmpOpenPageTime = _stmt.getLong(_columnIndexOfOpenPageTime)
                        val _tmpIsSubs: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsSubs).toInt()
                        _tmpIsSubs = _tmp != 0
                        val _tmpBannerImgLink: String
                        _tmpBannerImgLink = _stmt.getText(_columnIndexOfBannerImgLink)
                        val _tmpPoolId: String
                        _tmpPoolId = _stmt.getText(_columnIndexOfPoolId)
                        // The mapping is identical to tag 5. Only the WHERE and ORDER BY clauses
                        // differ.
                        _item = User(_tmpUid,_tmpId,_tmpUserName,_tmpAvatarLink,_tmpTgLink,_tmpOpenPageTime,_tmpIsSubs,_tmpBannerImgLink,_tmpPoolId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            7 -> {
                val _connection = params as SQLiteConnection
                // This uses tag 5's ordering without the openPageTime filter, so rows with
                // openPageTime 0 are included and sort after positive ones that share the same
                // isSubs value.
                val _sql: String = "SELECT * FROM tb_user ORDER BY isSubs DESC, openPageTime DESC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
                    val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
                    val _columnIndexOfAvatarLink: Int = getColumnIndexOrThrow(_stmt, "avatarLink")
                    val _columnIndexOfTgLink: Int = getColumnIndexOrThrow(_stmt, "tgLink")
                    val _columnIndexOfOpenPageTime: Int = getColumnIndexOrThrow(_stmt, "openPageTime")
                    val _columnIndexOfIsSubs: Int = getColumnIndexOrThrow(_stmt, "isSubs")
                    val _columnIndexOfBannerImgLink: Int = getColumnIndexOrThrow(_stmt, "bannerImgLink")
                    val _columnIndexOfPoolId: Int = getColumnIndexOrThrow(_stmt, "poolId")
                    val _result: MutableList<User> = ArrayList<User>(0)
                    while (_stmt.step()) {
                        val _item: User
                        val _tmpUid: Int
                        _tmpUid = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfUid)
                        val _tmpUserName: String
                        _tmpUserName = _stmt.getText(_columnIndexOfUserName)
                        val _tmpAvatarLink: String
                        _tmpAvatarLink = _stmt.getText(_columnIndexOfAvatarLink)
                        val _tmpTgLink: String
                        _tmpTgLink = _stmt.getText(_columnIndexOfTgLink)
                        val _tmpOpenPageTime: Long
                        _tmpOpenPageTime = _stmt.getLong(_columnIndexOfOpenPageTime)
                        val _tmpIsSubs: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsSubs).toInt()
                        _tmpIsSubs = _tmp != 0
                        val _tmpBannerImgLink: String
                        _tmpBannerImgLink = _stmt.getText(_columnIndexOfBannerImgLink)
                        val _tmpPoolId: String
                        _tmpPoolId = _stmt.getText(_columnIndexOfPoolId)
                        _item = User(_tmpUid,_tmpId,_tmpUserName,_tmpAvatarLink,_tmpTgLink,_tmpOpenPageTime,_tmpIsSubs,_tmpBannerImgLink,_tmpPoolId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // The result may be null. The ?: branch runs only when findAdapter returns null, so a
            // found adapter skips the canUseDefaultAdapter check. params must be a Source.
            8 -> {
                // Falls back to a default adapter when no dedicated one is found.
                return ConvertUtils.findAdapter(params as Source)
                        ?: if (EmptySerializerArrays.canUseDefaultAdapter(params as Source)) {
                    DefaultAdapter(params as Source)
                } else {
                    null
                }
            }

            9 -> {
                // The lookup matches tag 8. The ?.let passes a non-null adapter to
                // BuiltinSerializers.j and leaves null as null, so j is never called with null.
                return (ConvertUtils.findAdapter(params as Source)
                        ?: (if (EmptySerializerArrays.canUseDefaultAdapter(params as Source)) {
                            DefaultAdapter(params as Source)
                        } else null))?.let { BuiltinSerializers.j(it) }
            }

            10 -> {
                // Returns true only when the argument is null. Any non-null value, even an empty
                // string, gives false.
                return params == null
            }

            11 -> {
                // as? gives null instead of throwing when the argument is null or not a w_2.
                return params as? w_2
            }

            12 -> {
                // The argument is ignored and every call returns 1000L.
                return 1000L
            }

            // Sets a to true on the builder passed in and returns Unit. Any argument that is not a
            // JsonBuilder throws.
            13 -> {
                (params as JsonBuilder).a = true
                return Unit
            }

            // Wraps the single pair "appId" to SessionHelper.appId in an array and spreads it into
            // setJsonBody's vararg. The property is read on each invoke, so a later change to it
            // shows up in later calls.
            14 -> {
                (params as BodyRequest).setJsonBody(*arrayOf("appId" to SessionHelper.appId))
                return Unit
            }

            // Both c and e are set to true on the same builder. Each line casts params again, but
            // both casts refer to one object.
            15 -> {
                (params as JsonBuilder).c = true
                (params as JsonBuilder).e = true
                return Unit
            }

            16 -> {
                // Adds five named elements to the descriptor, one per addElement call, in the
                // fixed order JsonPrimitive, JsonNull, JsonLiteral, JsonObject, JsonArray.
                // Reordering the calls changes the order in which the elements are added.
                val descriptorBuilder: DescriptorBuilder = params as DescriptorBuilder
                // Each ElementBuilder gets its own new Serial. The integers 1 to 5 follow the call
                // order.
                val PRIMITIVE: Serial = Serial(1)
                DescriptorBuilder.addElement(
                    descriptorBuilder,
                    "JsonPrimitive",
                    ElementBuilder(PRIMITIVE)
                )
                val NULL: Serial = Serial(2)
                DescriptorBuilder.addElement(
                    descriptorBuilder,
                    "JsonNull",
                    ElementBuilder(NULL)
                )
                val LITERAL: Serial = Serial(3)
                DescriptorBuilder.addElement(
                    descriptorBuilder,
                    "JsonLiteral",
                    ElementBuilder(LITERAL)
                )
                val OBJECT: Serial = Serial(4)
                DescriptorBuilder.addElement(
                    descriptorBuilder,
                    "JsonObject",
                    ElementBuilder(OBJECT)
                )
                val ARRAY: Serial = Serial(5)
                DescriptorBuilder.addElement(
                    descriptorBuilder,
                    "JsonArray",
                    ElementBuilder(ARRAY)
                )
                // The builder is changed in place, so the only result is Unit.
                return Unit
            }

            17 -> {
                // Renders one map entry as "quotedKey":value
                val entry: Map.Entry<*, *> = params as Map.Entry<*, *>
                // Both casts are unchecked against the map's types. A null key, a non-String key
                // or a value that is not a JsonElement throws ClassCastException.
                val key: String = entry.key as String
                val value: JsonElement = entry.value as JsonElement
                val builder: StringBuilder = StringBuilder()
                // printQuoted writes the key into the builder wrapped in double quotes.
                builder.printQuoted(key)
                // The value is appended through its toString. For example, key id with a value
                // printing as 7 gives "id":7.
                return builder.append(':').append(value).toString()
            }

            else -> {
                // Every tag not matched above lands here, including negative tags, and the
                // argument must be a Byte.
                val it = params as Byte
                val args: Array<Any?> = arrayOf(it)
                // %02x pads to two lowercase hex digits. For a negative Byte the formatter adds
                // 256 first, so 10 gives "0a", -1 gives "ff" and -128 gives "80". copyOf returns
                // an array of the same size, which is spread as the format arguments.
                var format = String.format("%02x", *args.copyOf(args.size))
                return format
            }


        }
    }

}
