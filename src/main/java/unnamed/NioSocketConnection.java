/*
 * Wraps a non-blocking socket channel owned by an AsyncServer. onReadable first delivers pending
 * data, then reads one buffer sized by the allocator's hint and hands the data on. On end of
 * stream or failure it cancels the key, closes the channel, then reports and ends. write works
 * only on the server's thread, writes what the channel accepts, keeps the rest in the caller's
 * list, and switches the key's interest set. reportError fires at most once and waits while
 * undelivered data remains, and end fires the end callback at most once.
 */
package unnamed;

import android.util.Log;

import com.koushikdutta.async.ArrayDeque;
import com.koushikdutta.async.AsyncServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;

public final class NioSocketConnection implements DataSocket {
    // io的socket通道
    public ChannelWrapper channel;

    // 拥有该nio通道的异步服务
    public AsyncServer server;
    // 通道的选择键
    public SelectionKey selectionKey;
    // 远端socket地址信息
    public InetSocketAddress remoteAddress;
    // 读缓冲区的分配器
    public Allocator allocator;
    // 内部缓冲区
    public final BufferList pendingData = new BufferList();
    // 可写回调
    public WritableCallback writer;
    // 连接是否已结束
    public boolean ended;
    // 结束回调
    public CompletedCallback endCallback;
    // 通道报错的回调
    public CompletedCallback errorCallback;
    // 是否已报错
    public boolean errorReported;

    /**
     * Same teardown as a read failure, but it ends with no exception and never calls reportError.
     */
    @Override
    public final void close() {
        // 执行取消操作
        this.selectionKey.cancel();

        try {
            // 关闭nio source
            this.channel.close();
        } catch (IOException ignored) {
        }

        this.end(null);
    }

    /**
     * ended is set before the callback runs, so a re-entrant end from inside it returns at once.
     * The callback is cleared after firing, so it runs at most once.
     */
    public final void end(Exception exception) {
        // 已结束就不再处理
        if (this.ended) {
            return;
        }

        this.ended = true;

        // 通知结束回调
        if (this.endCallback != null) {
            this.endCallback.onCompleted(exception);
            this.endCallback = null;
        }
    }

    public final void onReadable() {
        boolean flag = false;
        // 先交出缓冲区里尚未交付的数据
        final boolean hasData = this.pendingData.remaining > 0;
        if (hasData) {
            ChannelSentinels.emitAllData(this, this.pendingData);
        }

        try {
            // 构建读缓冲区
            final ByteBuffer allocate = BufferList.obtain(Math.min(Math.max(this.allocator.currentAlloc, 4096), this.allocator.maxAlloc));
            // 从通道里读东西到缓冲区
            long read = this.channel.read(allocate);
            // A negative count means end of stream. Reporting and ending wait until the data
            // branch below has run.
            if (read < 0) {
                flag = true;

                // 读到末尾，取消selectionKey
                this.selectionKey.cancel();
                try {
                    // 关闭通道
                    this.channel.close();
                } catch (IOException ignored) {
                }
            }
            if (read > 0) {
                // The next hint is twice this read, so 3000 bytes read gives 6000, clamped again
                // on the next call. The buffer is then flipped so its bytes are readable from
                // position 0.
                this.allocator.currentAlloc = (int) read * 2;
                ((Buffer) allocate).flip();
                this.pendingData.add(allocate);
                ChannelSentinels.emitAllData(this, this.pendingData);
            } else {
                // A read of zero or less returns the unused buffer to the pool.
                BufferList.reclaim(allocate);
            }
            // End of stream reports a null error, which is skipped while data is still pending,
            // and then ends with no exception.
            if (flag) {
                this.reportError(null);
                this.end(null);
            }
        } catch (Exception exception) {
            this.selectionKey.cancel();
            try {
                this.channel.close();
            } catch (IOException ignored) {
            }
            this.reportError(exception);
            this.end(exception);
        }
    }

    /**
     * While data is pending, this returns without setting errorReported, so a later call can still
     * report. With no error callback, a null exception is dropped silently and a real one is
     * logged.
     */
    public final void reportError(Exception exception) {
        // 仍有未交付的数据时不报告
        if (this.pendingData.remaining > 0) {
            return;
        }

        // 如果先前没有报错
        if (!this.errorReported) {
            this.errorReported = true;

            if (this.errorCallback != null) {
                this.errorCallback.onCompleted(exception);
            } else if (exception != null) {
                Log.e("NIO", "Unhandled exception", exception);
            }
        }
    }

    @Override
    public final void write(final BufferList list) {
        final AsyncServer asyncServer = this.server;
        // When the current thread is not the server's d, a runnable that calls write again with
        // the same list is passed to e. This call then returns without writing.
        if (asyncServer.d != Thread.currentThread()) {
            asyncServer.e(new Runnable() {
                @Override
                public final void run() {
                    NioSocketConnection.this.write(list);
                }
            });
            return;
        }

        // An unconnected socket makes write a no-op, and the list keeps all its buffers.
        if (!this.channel.socketChannel.isConnected()) {
            return;
        }
        try {
            final int handled = list.remaining;
            final ArrayDeque<ByteBuffer> bufs = list.buffers;
            // Buffers are taken out and the count is zeroed before the gather write, which
            // advances each buffer's position. Re-adding them rebuilds remaining, which the next
            // step uses to pick interest ops.
            final ByteBuffer[] array = bufs.toArray(new ByteBuffer[bufs.size()]);
            bufs.clear();
            list.remaining = 0;
            this.channel.socketChannel.write(array);
            for (ByteBuffer byteBuffer : array) {
                list.add(byteBuffer);
            }
            final int remaining = list.remaining;
            // A cancelled key is turned into an IOException, so the catch below closes and ends
            // the connection.
            if (!this.selectionKey.isValid()) {
                throw new IOException(new CancelledKeyException());
            }
            // 5 is OP_READ 1 combined with OP_WRITE 4 while bytes remain unsent. Once everything
            // is written, the interest set goes back to 1, read only.
            if (remaining > 0) {
                this.selectionKey.interestOps(5);
            } else {
                this.selectionKey.interestOps(1);
            }
            asyncServer.getClass();
        } catch (IOException ex) {
            this.selectionKey.cancel();
            try {
                this.channel.close();
            } catch (IOException ex2) {
            }
            this.reportError(ex);
            this.end(ex);
        }
    }
}
