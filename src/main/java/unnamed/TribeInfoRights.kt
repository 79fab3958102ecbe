package unnamed

import com.briberex.mimolite.common.entity.http.response.TribeInfo

/** Whether the current user may manage the tribe's rooms: the master, or one holding the m_channel right. */
fun TribeInfo.canManageRoom(): Boolean = isMaster() || accessList?.access?.m_channel == 1
