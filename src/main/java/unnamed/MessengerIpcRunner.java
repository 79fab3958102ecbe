/*
 * Each pass takes the connection lock and stops unless state is 2. On an empty queue it calls
 * finishIfIdle and stops; otherwise it moves the head request into pending under its id with a
 * 30-second TimeoutTask. The request is then wrapped in a Message carrying what, the id as arg1,
 * the reply messenger and a bundle of oneWay, package name and data. The Message is sent after the
 * lock is released. A RemoteException calls fail with code 2 rather than leaving the loop.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzd;

import java.util.concurrent.TimeUnit;

/**
 * Sends the queued requests of a connection until the queue is drained or the connection's state changes.
 */
public final  class MessengerIpcRunner implements Runnable {

    public final IpcConnection client;

    public MessengerIpcRunner(IpcConnection client) {
        this.client = client;
    }

    @Override
    public final void run() {
        IpcConnection client = this.client;
        while (true) {
            IpcRequest request;
            synchronized (client) {
                if (client.state != 2) {
                    return;
                }

                if (client.queue.isEmpty()) {
                    client.finishIfIdle();
                    return;
                }

                // take the next request and arm its timeout
                request = (IpcRequest) client.queue.poll();
                client.pending.put(request.requestId, request);
                client.owner.scheduler.schedule(new TimeoutTask(0, client, request), 30L, TimeUnit.SECONDS);
            }
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                String description = String.valueOf(request);
                int length = description.length();
                // Capacity is the description length plus 8, the length of "Sending ".
                StringBuilder sb = new StringBuilder(length + 8);
                sb.append("Sending ");
                sb.append(description);
                Log.d("MessengerIpcClient", sb.toString());
            }
            // send data
            Context context = client.owner.context;
            Messenger replyTo = client.replyMessenger;

            Message message = Message.obtain();
            message.what = request.what;
            message.arg1 = request.requestId;
            message.replyTo = replyTo;
            Bundle bundle = new Bundle();
            bundle.putBoolean("oneWay", request.isOneWay());
            bundle.putString("pkg", context.getPackageName());
            bundle.putBundle("data", request.data);
            message.setData(bundle);
            try {
                MessengerTarget target = client.outgoing;
                Messenger directMessenger = target.messenger;
                // The direct messenger is used when present; the wrapped one is tried only when it
                // is null. If both are null, the IllegalStateException is not caught here and ends
                // run.
                if (directMessenger != null) {
                    directMessenger.send(message);
                } else {
                    zzd wrapped = target.compatMessenger;
                    if (wrapped == null) {
                        throw new IllegalStateException("Both messengers are null");
                    }
                    Messenger wrappedMessenger = wrapped.a;
                    // getClass() throws NullPointerException here if the wrapped messenger is
                    // null, before any send is tried.
                    wrappedMessenger.getClass();
                    wrappedMessenger.send(message);
                }
            } catch (RemoteException e) {
                client.fail(2, e.getMessage());
            }
        }
    }
}
