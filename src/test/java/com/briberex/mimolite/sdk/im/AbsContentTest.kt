/*
 * Checks that message contents survive the trip between sender and receiver: each test builds a
 * content, writes it into a params map with a `from` method, and reads it back with `of`. The
 * image test also walks the upload step, where local files become remote paths before sending. The
 * other tests feed in maps with missing or unparseable values to check the defaults that `of`
 * falls back to.
 */
package com.briberex.mimolite.sdk.im

import com.briberex.mimolite.sdk.im.api.AbsContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** Message contents as they travel: the sender writes them into custom params, the receiver reads them back. */
class AbsContentTest {

    @Test
    fun imageV2_uploadsLocalFilesOnceThenTravelsWithItsRemotePaths() {
        val local = File.createTempFile("img", ".jpg")
        val sent = AbsContent.ImageV2Content("", "b64", null, "1.5", local.path, local.path)
        assertEquals(listOf("main", "thumb"), sent.fileToBeUpload.map { it.key })

        // Each upload entry gets a result URL built from its own key, so the remote paths can be
        // matched to "main" and "thumb" after the round trip.
        val entries = sent.fileToBeUpload.onEach { it.sendResult = "https://cdn/" + it.key }
        val uploaded = sent.cloneAfterUploadSuccess(entries)
        assertTrue(uploaded.fileToBeUpload.isEmpty())

        // `from` writes the uploaded content into params, and `of` reads them back as a receiver
        // would.
        val received = AbsContent.ImageV2Content.of(AbsContent.ImageV2Content.from(uploaded))
        assertEquals("https://cdn/main", received.remotePath)
        assertEquals("https://cdn/thumb", received.thumbnailRemotePath)
        assertEquals(270, received.height)
    }

    @Test
    fun cardsAndTransfersReadBackWithTheirRules() {
        val topic = AbsContent.TopicCardContent.of(
            AbsContent.TopicCardContent.from("t1", "u1", "nick", "a", "title", "text", "8", "https://v", 0.5f)
        )
        // The params written above read back as a video card that keeps the ratio it was given.
        assertTrue(topic.isVideo)
        assertEquals(0.5f, topic.mediaAspectRatio)
        // A transfer whose status was never written is still pending.
        assertEquals("-1", AbsContent.TransactionV2Content.of(mapOf("hash" to "0xab")).status)
    }

    @Test
    fun missingOrBrokenParamsFallBackToDefaults() {
        // An empty sizeRate reads back as "1".
        val image = AbsContent.ImageV2Content.of(mapOf("sizeRate" to ""))
        assertEquals("1", image.sizeRate)
        // An unreadable ratio falls back to 1f, and the absent media type to "1".
        val topic = AbsContent.TopicCardContent.of(mapOf("mediaAspectRatio" to "wide"))
        assertEquals("1", topic.mediaType)
        assertEquals(1f, topic.mediaAspectRatio)
        // A duration that is not a number reads back as 0.
        assertEquals(0, AbsContent.AutoClearHistoryContent.of(mapOf("duration" to "soon")).duration)
    }
}
