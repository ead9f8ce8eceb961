package com.mimetra.app.counter.data.model

import java.util.Date

/** The signed-in account as the screens show it. */
data class User(
    val id: String,
    val username: String,
    val inviteCode: String,
    val inviteUsers: ArrayList<String>?,
    val noAdsExpireTime: Long,
    val fromUser: String?,
    val telephone: String?,
    val avatar: String?,
    val nickName: String?,
    val qqId: String?,
    val wechatId: String?,
    val vipExpiredTime: Date?,
    val isVip: Boolean?,
    val anonymousId: String?,
    val email: String?,
    val createdAt: Date,
    /** A password is set (the server's isPassWord, set by ResetPassword). */
    val isPassWord: Boolean = false,
)

/** Signed in only anonymously: no phone, QQ or WeChat bound. */
val User.isAnonymous: Boolean
    get() = anonymousId != null && telephone == null && qqId == null && wechatId == null
