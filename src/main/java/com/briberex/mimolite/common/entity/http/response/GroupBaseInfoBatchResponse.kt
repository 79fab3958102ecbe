/*
 * Its data is a list of GroupBaseInfoResponse.Data entries, or null when absent.
 */
package com.briberex.mimolite.common.entity.http.response

class GroupBaseInfoBatchResponse : BaseResponse(){
    var data:List<GroupBaseInfoResponse.Data>? = null
}
