/*
 * Implements a selector over POSIX poll. A direct buffer holds one 8-byte entry per slot: the
 * descriptor at offset 0, requested events at 4 and returned events at 6. The channels array maps
 * each slot to its key. Slot 0 holds the read end of a pipe that wakeup writes to, so a blocked
 * poll can be ended. register appends slots, removeKey fills the hole with the last slot, and
 * doSelect drops cancelled keys, polls the first keyCount slots and turns returned events into
 * readyOps.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.spi.AbstractSelectableChannel;
import java.nio.channels.spi.AbstractSelector;
import java.nio.channels.spi.SelectorProvider;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jnr.constants.platform.Errno;

public final class NativeSelector extends AbstractSelector
{
    /**
     * Read and write ends of the wake-up pipe, -1 until createPipe fills them; closing skips an
     * end still at -1.
     */
    public final int[] wakeupFds = new int[]{-1, -1};
    public NativeSelectionKey[] channels;
    public ByteBuffer eventBuffer;
    public final Object lock;
    /**
     * Number of slots in use, counting wake-up slot 0; it is also the entry count handed to poll.
     */
    public int keyCount;
    /**
     * Used as a concurrent set whose values are only TRUE; its iterators tolerate removal during
     * iteration.
     */
    public final ConcurrentHashMap registeredKeys;
    public final HashSet selectedKeySet;

    public NativeSelector(SelectorProvider selectorProvider)
    {
        super(selectorProvider);
        this.channels = new NativeSelectionKey[0];
        this.lock = new Object();
        this.registeredKeys = new ConcurrentHashMap();
        this.selectedKeySet = new HashSet();

        this.eventBuffer = null;

        NativeIo.runtime.posix.createPipe(this.wakeupFds);
        (this.eventBuffer = ByteBuffer.allocateDirect(8).order(ByteOrder.nativeOrder())).putInt(0, this.wakeupFds[0]);
        // Requests event bit 1 on the pipe's read end, the bit doSelect later tests in slot 0's
        // returned events.
        this.setSlotFlags(0, 1);
        this.keyCount = 1;
        this.channels = new NativeSelectionKey[1];
    }

    public final int doSelect(final long n)
            throws IOException
    {
        final Set<SelectionKey> cancelledKeys = this.cancelledKeys();
        // Cancelled keys leave the buffer before polling, so poll never sees their descriptors.
        synchronized (cancelledKeys)
        {
            for (final SelectionKey selectionKey : cancelledKeys)
            {
                this.removeKey((NativeSelectionKey) selectionKey);
            }
            cancelledKeys.clear();
        }

        final int poll;
        try
        {
            this.begin();
            poll = NativeIo.runtime.posix.poll(this.eventBuffer, this.keyCount, (int) n);
            if (poll < 0)
            {
                Errno errno = Errno.EPERM;
                ((ErrnoReporter) NativeIo.runtime.errors).raise();
                throw null;
            }
        }
        finally
        {
            this.end();
        }
        if (poll < 1)
        {
            return poll;
        }

        // Offset 6 is slot 0's returned events; one byte is read from the pipe to take back a
        // wake-up.
        if ((this.eventBuffer.getShort(6) & 0x1) != 0x0)
        {
            NativeIo.read(this.wakeupFds[0], ByteBuffer.allocate(1));
        }

        int selected = 0;
        for (final Iterator<SelectionKey> iterator = this.registeredKeys.keySet().iterator(); iterator.hasNext();)
        {
            final SelectionKey selectionKey = iterator.next();
            final NativeSelectionKey key = (NativeSelectionKey) selectionKey;
            final int slot = key.index;

            // The slot index times 8 plus 6 reaches this key's returned events; for example, slot
            // 2 reads offset 22.
            final short events = this.eventBuffer.getShort(slot * 8 + 6);
            if (events == 0)
            {
                continue;
            }

            final int clearSlot = key.index;
            this.eventBuffer.putShort(clearSlot * 8 + 6, (short) 0);
            int interestOps = selectionKey.interestOps();
            int readyOps = 0;
            // Example: interestOps 5 with returned bit 1 gives 5 & 17 = 1; with bit 4 also set, 5
            // & 12 = 4 is added, so readyOps becomes 5.
            if ((events & 1) != 0x0)
            {
                readyOps |= (interestOps & 17);
            }
            if ((events & 4) != 0x0)
            {
                readyOps |= (interestOps & 12);
            }
            // When bits 8 and 16 are both clear, only the matched ops count; if either is set, the
            // whole interest set is reported ready.
            if ((events & 24) == 0x0)
            {
                interestOps = readyOps;
            }

            // A key still in the selected set accumulates ops, while one the caller removed starts
            // over with this round's ops. Keys with any returned events are counted even if their
            // ops come out 0.
            if (this.selectedKeySet.contains(selectionKey))
            {
                key.readyOps |= interestOps;
            } else {
                key.readyOps = interestOps;
            }
            ++selected;
            if (!this.selectedKeySet.contains(selectionKey))
            {
                this.selectedKeySet.add(selectionKey);
            }
        }
        return selected;
    }

    public final void setSlotFlags(final int slot, final int flags)
    {
        this.eventBuffer.putShort(slot * 8 + 4, (short) flags);
    }

    public final void removeKey(final NativeSelectionKey key)
    {
        // Example: with keyCount 4, removing slot 1 moves slot 3's key, descriptor and flags into
        // slot 1 and keyCount drops to 3; removing slot 3 just blanks it.
        final int e = key.index;
        synchronized (this.lock)
        {
            final int keyCount = this.keyCount;

            if (e < keyCount - 1)
            {
                this.channels[e] = this.channels[keyCount - 1];
                // These reads use the moved key's old index, so they must happen before that index
                // is reassigned to e.
                this.eventBuffer.putInt(e * 8 + 0, this.eventBuffer.getInt(this.channels[e].index * 8 + 0));
                this.setSlotFlags(e, this.eventBuffer.getShort(this.channels[e].index * 8 + 4));
                this.channels[e].index = e;
            } else {

                this.eventBuffer.putInt(e * 8 + 0, -1);
                this.setSlotFlags(e, 0);
            }

            this.channels[--this.keyCount] = null;
            synchronized (this.selectedKeySet)
            {
                this.selectedKeySet.remove(key);
            }
            this.registeredKeys.remove(key);
        }
        this.deregister(key);
    }

    @Override
    public final void implCloseSelector() throws IOException {
        if (this.wakeupFds[0] != -1) {
            NativeIo.close(this.wakeupFds[0]);
        }
        if (this.wakeupFds[1] != -1) {
            NativeIo.close(this.wakeupFds[1]);
        }

        // CLOSE ALL KEYS

        for (Iterator<SelectionKey> it = this.registeredKeys.keySet().iterator(); it.hasNext();)
        {
            // Removing while iterating is allowed here because the map's iterators are weakly
            // consistent.
            this.removeKey((NativeSelectionKey) it.next());
        }
    }

    @Override
    public final Set<SelectionKey> keys()
    {
        // Builds a new set from slots 1 to keyCount-1, so changing it leaves registration alone.
        final HashSet<NativeSelectionKey> set = new HashSet<NativeSelectionKey>(Arrays.asList(this.channels).subList(1, this.keyCount));

        return (Set) set;
    }

    @Override
    public final SelectionKey register(final AbstractSelectableChannel abstractSelectableChannel, final int n, final Object o) {
        final NativeSelectionKey key = new NativeSelectionKey(this, (NativeSelectableChannel) abstractSelectableChannel);
        synchronized (this.lock)
        {
            ++this.keyCount;
            if (this.channels.length < this.keyCount)
            {
                // Grows to 1.5 times the new count. The first registration raises keyCount to 2
                // and allocates 3 slots, a 24-byte buffer.
                final NativeSelectionKey[] channels = new NativeSelectionKey[this.keyCount + this.keyCount / 2];
                System.arraycopy(this.channels, 0, channels, 0, this.keyCount - 1);
                this.channels = channels;
                final ByteBuffer eventBuffer = ByteBuffer.allocateDirect(this.channels.length * 8);
                if (this.eventBuffer != null)
                {
                    // The bulk copy moves raw bytes, so native-order entries stay valid once the
                    // new buffer is set to native order. It also advances the position, which is
                    // reset to 0 next.
                    eventBuffer.put(this.eventBuffer);
                }
                eventBuffer.position(0);
                this.eventBuffer = eventBuffer.order(ByteOrder.nativeOrder());
            }
            // The new key takes the last slot with requested events 0; attach and interestOps run
            // only after the lock is released.
            key.index = this.keyCount - 1;
            this.channels[key.index] = key;
            final int fd = key.channel.getFd();
            this.eventBuffer.putInt(key.index * 8 + 0, fd);
            this.setSlotFlags(key.index, 0);
            this.registeredKeys.put(key, Boolean.TRUE);
        }
        key.attach(o);
        key.interestOps(n);
        return key;
    }

    @Override
    public final int select(final long n) throws IOException {
        // Selector treats 0 as no time limit, so any n ≤ 0 becomes -1, which poll takes as an
        // unbounded wait.
        return this.doSelect(n <= 0L ? -1L : n);
    }

    @Override
    public final int selectNow() throws IOException {
        // A 0 timeout makes poll return at once.
        return this.doSelect(0L);
    }

    @Override
    public final Set<SelectionKey> selectedKeys() {
        // The live set is returned, so a key the caller removes gets fresh readyOps on its next
        // selection instead of accumulated ones.
        return this.selectedKeySet;
    }

    @Override
    public final Selector wakeup() {
        try {
            // One byte on the write end makes slot 0 readable and ends a blocked poll. A write
            // failure is rethrown unchecked, since wakeup declares no IOException.
            NativeIo.write(this.wakeupFds[1], ByteBuffer.allocate(1));
        }
        catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        return this;
    }

    @Override
    public final int select() throws IOException {
        return this.doSelect(-1L);
    }
}
