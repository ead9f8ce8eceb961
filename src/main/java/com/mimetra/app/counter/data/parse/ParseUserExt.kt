/*
 * Extensions on ParseUser set the editable profile fields and build the app's User from the user
 * row and its authData.
 */
package com.mimetra.app.counter.data.parse

import com.mimetra.app.counter.data.model.User
import com.parse.ParseFile
import com.parse.ParseUser
import java.util.Date

/**
 * Both setters change only the local object, and saving is left to the caller.
 */
fun ParseUser.setNickName(nickName: String) = put("nickName", nickName)

fun ParseUser.setAvatar(avatar: ParseFile) = put("avatar", avatar)

/** The id a third-party or anonymous login stored in authData, or null. */
private fun ParseUser.authId(authType: String): String? =
    (getMap<Any>("authData")?.get(authType) as? Map<*, *>)?.get("id") as? String

/**
 * telephone prefers a phone login's id in authData over the plain field. isVip stays null when the
 * key is absent, and a missing createdAt becomes the current time.
 */
fun ParseUser.getAsModel(): User = User(
    id = objectId,
    username = username ?: "",
    inviteCode = getString("inviteCode") ?: "",
    inviteUsers = getList<String>("inviteUsers")?.let { ArrayList(it) },
    noAdsExpireTime = getLong("noAdsExpireTime"),
    fromUser = getString("fromUser"),
    telephone = authId("telephone") ?: getString("telephone"),
    avatar = getParseFile("avatar")?.url,
    nickName = getString("nickName"),
    qqId = authId("qq"),
    wechatId = authId("wechat"),
    vipExpiredTime = getDate("vipExpiredTime"),
    isVip = if (has("isVip")) getBoolean("isVip") else null,
    anonymousId = authId("anonymous"),
    email = email,
    createdAt = createdAt ?: Date(),
    isPassWord = getBoolean("isPassWord"),
)
