/*
 * Builds the kotlinx.serialization polymorphic serializer for the sealed AbsRepliedMsg hierarchy.
 * The object is a function type, so calling it returns a SealedClassSerializer over fifteen
 * subclasses, each paired with its generated serializer.
 */
package com.briberex.mimolite.sdk.im.message.attr.replied

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * 创建 [AbsRepliedMsg] 各子类的多态序列化器
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
private object AbsRepliedMsgSerializerInitializer : () -> KSerializer<AbsRepliedMsg> {
    /**
     * The class array and serializer array are matched by index, so a new subclass must be added
     * to both at the same position; the first argument is the serial name of the base type.
     */
    override fun invoke(): KSerializer<AbsRepliedMsg> = SealedClassSerializer(
        "com.briberex.mimolite.sdk.im.message.attr.replied.AbsRepliedMsg",
        AbsRepliedMsg::class,
        arrayOf(
            AbsRepliedMsg.RepliedCombine::class,
            AbsRepliedMsg.RepliedDappCard::class,
            AbsRepliedMsg.RepliedDigitalCurrency::class,
            AbsRepliedMsg.RepliedEmotion::class,
            AbsRepliedMsg.RepliedExtLink::class,
            AbsRepliedMsg.RepliedFile::class,
            AbsRepliedMsg.RepliedGroupNameCard::class,
            AbsRepliedMsg.RepliedImage::class,
            AbsRepliedMsg.RepliedNameCard::class,
            AbsRepliedMsg.RepliedRecalled::class,
            AbsRepliedMsg.RepliedText::class,
            AbsRepliedMsg.RepliedTopicCard::class,
            AbsRepliedMsg.RepliedTribeNameCard::class,
            AbsRepliedMsg.RepliedVideo::class,
            AbsRepliedMsg.RepliedVoice::class
        ),
        arrayOf(
            AbsRepliedMsg.RepliedCombine.serializer(),
            AbsRepliedMsg.RepliedDappCard.serializer(),
            AbsRepliedMsg.RepliedDigitalCurrency.serializer(),
            AbsRepliedMsg.RepliedEmotion.serializer(),
            AbsRepliedMsg.RepliedExtLink.serializer(),
            AbsRepliedMsg.RepliedFile.serializer(),
            AbsRepliedMsg.RepliedGroupNameCard.serializer(),
            AbsRepliedMsg.RepliedImage.serializer(),
            AbsRepliedMsg.RepliedNameCard.serializer(),
            AbsRepliedMsg.RepliedRecalled.serializer(),
            AbsRepliedMsg.RepliedText.serializer(),
            AbsRepliedMsg.RepliedTopicCard.serializer(),
            AbsRepliedMsg.RepliedTribeNameCard.serializer(),
            AbsRepliedMsg.RepliedVideo.serializer(),
            AbsRepliedMsg.RepliedVoice.serializer()
        )
    )
}
