package unnamed

/**
 * 群设置修改结果
 *
 * @param tribeId 群聊id
 * @param name 群聊名称
 * @param bgImg  群背景图
 * @param isPub  群是否可见
 */
data class TribeCommunitySettingModifyResult(
    val tribeId: String,
    val name: String?,
    val bgImg: String?,
    val isPub: Int?,
)
