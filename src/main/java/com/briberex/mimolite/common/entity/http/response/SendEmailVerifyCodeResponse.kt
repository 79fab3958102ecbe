package com.briberex.mimolite.common.entity.http.response

/**
 * Decription: 发送验证邮件
 */
class SendEmailVerifyCodeResponse : BaseResponse() {
}
