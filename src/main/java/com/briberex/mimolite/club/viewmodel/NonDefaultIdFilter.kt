package com.briberex.mimolite.club.viewmodel

// 排除 id 为 "0" 的条目
internal object NonDefaultIdFilter : (String) -> Boolean by { it != "0" }
