/*
 * Tracks one bound service connection for a ServiceConnectionPool and forwards connect and
 * disconnect events to every ServiceConnection in callbacks. bind starts binding through the
 * pool's ServiceBinder and posts a delayed handler message 1 keyed by connectionKey. The connect
 * and disconnect callbacks remove that message. state goes from 2 to 3 in bind, to 1 on connect,
 * and back to 2 on a failed bind or a disconnect. Callback handling runs under the pool's lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class ServiceConnectionTracker implements ServiceConnection, ManagedConnection {
    public final HashMap callbacks;
    @Nullable
    public IBinder service;
    public boolean bound;
    public ComponentName componentName;
    public final ServiceConnectionKey connectionKey;
    public int state;
    public final ServiceConnectionPool owner;

    public ServiceConnectionTracker(ServiceConnectionPool owner, ServiceConnectionKey connectionKey) {
        this.owner = owner;
        this.connectionKey = connectionKey;
        this.callbacks = new HashMap();
        // Starts in state 2, the same state left after a disconnect or a failed bind.
        this.state = 2;
    }

    public final void bind(@Nullable Executor executor, String target) {
        this.state = 3;
        // The current policy is saved so the finally block can restore it even if bindService
        // throws.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        // permitUnsafeIntentLaunch exists only from API 31, so the relaxed policy is applied only
        // there.
        boolean permitted = Build.VERSION.SDK_INT >= 31;
        if (permitted) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            ServiceConnectionPool current = this.owner;
            ServiceBinder connector = current.binder;
            Context context = current.context;
            boolean success = connector.bindService(context, target, this.connectionKey.getServiceIntent(context), this, 4225, executor);
            this.bound = success;
            if (success) {
                Message message = this.owner.handler.obtainMessage(1, this.connectionKey);
                // onServiceConnected and onServiceDisconnected cancel this delayed message.
                // Otherwise it reaches the pool's handler after bindTimeoutMillis.
                this.owner.handler.sendMessageDelayed(message, this.owner.bindTimeoutMillis);
            } else {
                this.state = 2;
                // After a failed bind, state goes back to 2 and the connection is unbound. An
                // IllegalArgumentException from unbinding is ignored.
                try {
                    ServiceConnectionPool retry = this.owner;
                    retry.binder.unbindService(retry.context, this);
                } catch (IllegalArgumentException e) {
                    // ignore
                }
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding is handled exactly like a disconnect.
        this.onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Object object = this.owner.lock;
        synchronized (object) {
            // The pending bind-timeout message is removed first, so it cannot fire after the
            // connection has arrived.
            this.owner.handler.removeMessages(1, this.connectionKey);
            this.service = iBinder;
            this.componentName = componentName;
            Iterator iterator = this.callbacks.values().iterator();
            while (iterator.hasNext()) {
                ServiceConnection serviceConnection = (ServiceConnection) iterator.next();
                serviceConnection.onServiceConnected(componentName, iBinder);
            }
            // state becomes 1 only after every callback has been told about the connection.
            this.state = 1;
            return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Object object = this.owner.lock;
        synchronized (object) {
            this.owner.handler.removeMessages(1, this.connectionKey);
            // The binder is cleared, but the component name is kept for the disconnected service.
            this.service = null;
            this.componentName = componentName;
            Iterator iterator = this.callbacks.values().iterator();
            while (iterator.hasNext()) {
                ServiceConnection serviceConnection = (ServiceConnection) iterator.next();
                serviceConnection.onServiceDisconnected(componentName);
            }
            this.state = 2;
            return;
        }
    }
}
