package com.briberex.mimolite.sdk.im.entity.sdk

/** The data part of an offline-push notification; NotiBody is the one that carries nothing. */
abstract class NotiData
