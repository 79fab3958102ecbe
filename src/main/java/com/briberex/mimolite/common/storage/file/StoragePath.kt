/*
 * Describes each app storage directory as a fixed triple of root, scope and directory name, with
 * one singleton per use. BaseStorageManager.getStorageDir reads these three values and joins the
 * chosen base directory with dirName, so adding a new object here is enough to add a directory.
 * Every getter returns a constant, so repeated lookups give the same path.
 */
package com.briberex.mimolite.common.storage.file

sealed class StoragePath {

    /**
     * 根目录
     * @see StorageRoot.Cache
     * @see StorageRoot.Files
     */
    abstract val root: StorageRoot

    /**
     * @see StorageScope.External
     * @see StorageScope.Internal
     */
    abstract val scope: StorageScope

    /**
     * 路径名
     */
    abstract val dirName: String

    /**
     * 聊天消息-原始媒体文件
     *
     */
    object ChatOriginMedia : StoragePath() {
        override val root: StorageRoot
            get() = StorageRoot.Files

        override val scope: StorageScope
            get() = StorageScope.Internal

        /**
         * Files root with Internal scope always lands under filesDir, whatever the media state.
         */
        override val dirName: String
            get() = "chat_origin_media"
    }

    /**
     * 聊天消息缩略图
     */
    object LocalDownloadDir : StoragePath() {
        override val root: StorageRoot
            get() = StorageRoot.Files

        override val scope: StorageScope
            get() = StorageScope.Internal

        /**
         * Resolves to filesDir/chat_thumbnail, next to chat_origin_media.
         */
        override val dirName: String
            get() = "chat_thumbnail"
    }

    /**
     * 图片加载
     */
    object Glide : StoragePath() {
        override val root: StorageRoot
            get() = StorageRoot.Cache

        /**
         * External scope puts this under externalCacheDir when media is mounted, and under
         * cacheDir otherwise.
         */
        override val scope: StorageScope
            get() = StorageScope.External

        override val dirName: String
            get() = "glide"
    }

    /**
     * 页面数据缓存 (e.g. the discover page's last content)
     */
    object Data : StoragePath() {
        override val root: StorageRoot
            get() = StorageRoot.Files

        override val scope: StorageScope
            get() = StorageScope.Internal

        override val dirName: String
            get() = "data"
    }

    /**
     * HTTP缓存
     */
    object HttpResponseCache : StoragePath() {
        override val root: StorageRoot
            get() = StorageRoot.Cache

        /**
         * Shares Glide's cache root and scope, so both directories sit side by side.
         */
        override val scope: StorageScope
            get() = StorageScope.External

        override val dirName: String
            get() = "http_response_cache"
    }

    /**
     * 待发送媒体文件
     *
     */
    object MediaForSend : StoragePath() {
        override val root: StorageRoot
            get() = StorageRoot.Cache

        override val scope: StorageScope
            get() = StorageScope.External

        override val dirName: String
            get() = "media_for_send"
    }
}
