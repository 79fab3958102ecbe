/*
 * Implements a java.nio Selector over native descriptors reached through jnr-ffi. Each registered
 * channel's file descriptor maps to a ChannelState that groups its NativeSelectionKeys and
 * remembers which read and write filters are switched on. register adds a key and recomputes that
 * descriptor's filters in updateEpollState. Every select variant ends in doSelect, which first
 * drains cancelled keys and then polls. wakeup writes to a pipe, and implCloseSelector closes the
 * descriptors and deregisters the keys. Channel states change while lock is held, and doSelect
 * takes the cancelled-key set's monitor before taking lock.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.spi.AbstractSelectableChannel;
import java.nio.channels.spi.AbstractSelector;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import jnr.constants.platform.Errno;
import jnr.ffi.StructLayout;
import jnr.ffi.TypeAlias;

public final class EpollSelector extends AbstractSelector {
    /**
     * Backs selectedKeys. Callers get this same live set, and doSelect removes cancelled keys from
     * it under the set's own monitor.
     */
    public final LinkedHashSet<SelectionKey> selectedKeySet = new LinkedHashSet<>();
    /**
     * Keyed by file descriptor. keys() and implCloseSelector iterate it without taking lock, which
     * a ConcurrentHashMap allows without a ConcurrentModificationException.
     */
    public final ConcurrentHashMap<Integer, ChannelState> channelStates = new ConcurrentHashMap<>();
    /**
     * Guards channel state in register, updateEpollState and doSelect. register calls
     * updateEpollState while already holding it, which works because Java monitors are reentrant.
     */
    public final Object lock = new Object();
    /**
     * Index 0 is the read end and index 1 the write end of the wakeup pipe. A value of -1 marks an
     * end that is not open, and implCloseSelector checks for it before closing.
     */
    public final int[] pipeFds = {-1, -1};
    /**
     * Holds -1 while no epoll descriptor is open, and implCloseSelector sets it back to -1 after
     * closing.
     */
    public int epollFd = -1;

    /**
     * Per-descriptor record of registered keys. readable and writable are true while the -1 or -2
     * filter is switched on, so updateEpollState emits a change only when the count of interested
     * keys crosses zero.
     */
    public static final class ChannelState {
        public final HashSet<NativeSelectionKey> registeredKeys = new HashSet<>();
        public boolean writable = false;
        public boolean readable = false;

        public ChannelState(int fd) {
        }
    }

    public static final class EpollEventLayout extends StructLayout {
        public EpollEventLayout(FfiRuntime runtime) {
            super(runtime);
            TypeAlias int8 = TypeAlias.int8_t;
            ((FfiRuntimeImpl) runtime).getLastError();
            throw null;
        }
    }

    public static final class FdConstants {
        public static final int NO_FD;

        static {
            NO_FD = 0;
            // building the layout always throws, so loading this class fails
            new FdConstants();
        }

        public FdConstants() {
            new EpollEventLayout(FfiRuntime.Holder.instance);
            throw null;
        }
    }

    public EpollSelector(NativeSelectorProvider provider) {
        super(provider);
        FfiRuntime runtime = FfiRuntime.Holder.instance;
        int noFd = FdConstants.NO_FD;
        new NativeIo.Timespec();
        throw null;
    }

    /**
     * Counts this descriptor's keys that want reading (OP_READ or OP_ACCEPT, mask 17) or writing
     * (OP_WRITE or OP_CONNECT, mask 12). For each filter it then decides whether to switch it on,
     * switch it off or leave it as it is.
     */
    public void updateEpollState(ChannelState channelState) {
        synchronized (this.lock) {
            int readers = 0;
            int writers = 0;
            for (NativeSelectionKey key : channelState.registeredKeys) {
                int interests = key.interests;
                if ((interests & 17) != 0) {
                    readers++;
                }
                if ((interests & 12) != 0) {
                    writers++;
                }
            }
            // Filter -1 is decided by the reader count and filter -2 by the writer count.
            Integer[] filters = {-1, -2};
            for (int index = 0; index < 2; index++) {
                Integer filter = filters[index];
                int filterValue = filter;
                // The final value is 37 to switch a filter on, 8 to switch it off, or 0 for no
                // change. It starts at 8 so that the branch switching writing off keeps 8.
                int flags = 8;
                int readFlags;
                if (filterValue == -1) {
                    if (readers > 0 && !channelState.readable) {
                        channelState.readable = true;
                        readFlags = 37;
                    } else if (readers == 0 && channelState.readable) {
                        channelState.readable = false;
                        readFlags = 8;
                    } else {
                        readFlags = 0;
                    }
                } else {
                    readFlags = 0;
                }
                // Example: one key with interest 1 on a fresh state gives readers 1 and writers 0.
                // The -1 pass sets readable and yields 37. The -2 pass finds writers 0 and
                // writable false, so it takes readFlags, which is 0 on that pass, and nothing
                // changes.
                if (filter.intValue() == -2) {
                    if (writers > 0 && !channelState.writable) {
                        channelState.writable = true;
                        flags = 37;
                    } else if (writers == 0 && channelState.writable) {
                        channelState.writable = false;
                    } else {
                        flags = readFlags;
                    }
                } else {
                    flags = readFlags;
                }
                if (flags != 0) {
                    filter.intValue();
                    throw null;
                }
            }
            NativeIo.LibcHolder.libc.poll();
        }
    }

    /**
     * A negative timeout means waiting without a limit. Zero or more is a bound in milliseconds,
     * and 0 is what selectNow passes.
     */
    public void doSelect(long timeout) {
        Set<SelectionKey> cancelledKeys = cancelledKeys();
        // Cancelled keys are processed under the cancelled set's monitor and then under lock, in
        // that order, so each one leaves the selected set and its channel state before any poll.
        synchronized (cancelledKeys) {
            synchronized (this.lock) {
                Iterator<SelectionKey> iterator = cancelledKeys.iterator();
                while (iterator.hasNext()) {
                    NativeSelectionKey key = (NativeSelectionKey) iterator.next();
                    ChannelState channelState = this.channelStates.get(key.channel.getFd());
                    // AbstractSelector.deregister lets the channel drop the key from its own key
                    // set.
                    deregister(key);
                    synchronized (this.selectedKeySet) {
                        this.selectedKeySet.remove(key);
                    }
                    channelState.registeredKeys.remove(key);
                    if (channelState.registeredKeys.isEmpty()) {
                        key.channel.getFd();
                        throw null;
                    }
                }
            }
            // The set is cleared only after every key in it has been processed, outside lock but
            // still under the set's monitor.
            cancelledKeys.clear();
        }
        if (timeout < 0L) {
            int ready;
            try {
                // begin and end bracket the blocking poll so that interrupting the thread can wake
                // the selector. end sits in finally, so it also runs when the poll throws.
                begin();
                ready = NativeIo.LibcHolder.libc.poll();
                if (ready < 0) {
                    Errno errno = Errno.EPERM;
                    ((FfiRuntimeImpl) NativeIo.LibcHolder.runtime).getLastError();
                    throw null;
                }
            } finally {
                end();
            }
            synchronized (this.lock) {
                if (ready > 0) {
                    throw null;
                }
            }
            return;
        }
        // Splits the millisecond timeout into whole seconds and leftover nanoseconds: 2500 ms
        // gives 2 s, and toNanos(500) gives 500000000 ns.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        unit.toSeconds(timeout);
        unit.toNanos(timeout % 1000L);
        new NativeIo.Timespec();
        throw null;
    }

    @Override
    public Selector wakeup() {
        NativeIo.Libc libc = NativeIo.LibcHolder.libc;
        int writeFd = this.pipeFds[1];
        libc.write();
        return this;
    }

    @Override
    public void implCloseSelector() throws IOException {
        int fd = this.epollFd;
        if (fd != -1) {
            NativeIo.close(fd);
        }
        int readFd = this.pipeFds[0];
        if (readFd != -1) {
            NativeIo.close(readFd);
        }
        int writeFd = this.pipeFds[1];
        if (writeFd != -1) {
            NativeIo.close(writeFd);
        }
        this.epollFd = -1;
        int[] fds = this.pipeFds;
        fds[1] = -1;
        fds[0] = -1;
        Iterator<Map.Entry<Integer, ChannelState>> iterator = this.channelStates.entrySet().iterator();
        while (iterator.hasNext()) {
            Iterator<NativeSelectionKey> keyIterator = iterator.next().getValue().registeredKeys.iterator();
            while (keyIterator.hasNext()) {
                deregister(keyIterator.next());
            }
        }
    }

    @Override
    public Set<SelectionKey> keys() {
        HashSet allKeys = new HashSet();
        Iterator<ChannelState> iterator = this.channelStates.values().iterator();
        while (iterator.hasNext()) {
            allKeys.addAll(iterator.next().registeredKeys);
        }
        return Collections.unmodifiableSet(allKeys);
    }

    @Override
    public Set<SelectionKey> selectedKeys() {
        // Returns the live set rather than a copy, so callers who remove handled keys change the
        // selector's state directly.
        return this.selectedKeySet;
    }

    @Override
    public SelectionKey register(AbstractSelectableChannel channel, int ops, Object attachment) {
        NativeSelectionKey key = new NativeSelectionKey(this, (NativeSelectableChannel) channel, ops);
        synchronized (this.lock) {
            ChannelState channelState = new ChannelState(key.channel.getFd());
            this.channelStates.put(key.channel.getFd(), channelState);
            channelState.registeredKeys.add(key);
            updateEpollState(channelState);
        }
        key.attach(attachment);
        return key;
    }

    @Override
    public int selectNow() throws IOException {
        doSelect(0L);
        return 0;
    }

    @Override
    public int select(long timeout) throws IOException {
        // Under the Selector contract a zero timeout means blocking without a limit, so it maps to
        // -1.
        doSelect(timeout == 0L ? -1L : timeout);
        return 0;
    }

    @Override
    public int select() throws IOException {
        doSelect(-1L);
        return 0;
    }
}
