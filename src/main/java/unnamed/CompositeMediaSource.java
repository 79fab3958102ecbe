/*
 * Groups child media sources in a map keyed by T and passes each lifecycle call on to every child:
 * error checks, enable, disable and release, where release also detaches listeners and empties the
 * map. ForwardingEventListener receives a child's events, translates the window index and period
 * id into the parent's terms through updateEventDispatcher, and re-emits them on its own
 * dispatcher. Events whose period has no mapping are dropped. SourceEntry bundles the child
 * source, the caller passed to its enable, disable and release, and the listener registered on it.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;

public abstract class CompositeMediaSource<T> extends MediaSource {

   @Nullable
   public Handler eventHandler;
   @Nullable
   public TransferListener transferListener;

   /**
    * Each entry's sourceInfo and eventListener are handed back to the same child on disable and
    * release, so an entry must stay in the map until it is released.
    */
   public final HashMap<T, SourceEntry> childSources = new HashMap<>();

   @Override
   @CallSuper
   public final void maybeThrowSourceInfoRefreshError() throws IOException {
      for (SourceEntry childSource :
              childSources.values()) {
         // The first child that throws stops the loop, so later children are not checked.
         childSource.source.maybeThrowSourceInfoRefreshError();
      }
   }

   @Override
   @CallSuper
   public final void enableInternal() {

      for (SourceEntry childSource :
              childSources.values()) {
         childSource.source.enable(childSource.sourceInfo);
      }
   }

   @Override
   @CallSuper
   public final void disableInternal() {
      for (SourceEntry childSource :
              childSources.values()) {
         childSource.source.disable(childSource.sourceInfo);
      }
   }

   @Override
   @CallSuper
   public final void releaseSourceInternal() {
      for (SourceEntry childSource : childSources.values()) {
         // The listener stays attached until the child has been released; clearing the map
         // afterwards leaves later enable and disable calls with nothing to iterate.
         childSource.source.releaseSource(childSource.sourceInfo);
         childSource.source.removeEventListener(childSource.eventListener);
      }
      childSources.clear();
   }

   public final class ForwardingEventListener implements TaskRunner {

      public final T childId = null;
      public TaskRunner.TaskKey dispatcher;

      public ForwardingEventListener() {
         // Starts with a dispatcher that has no period id; updateEventDispatcher replaces it when
         // events arrive for another window or period.
         dispatcher = createEventDispatcher(null);
      }

      @Override
      public final void onReadingStarted(int windowIndex, @Nullable CallbackRegistry.CallbackHandle mediaPeriodId) {
         // Every callback forwards only when updateEventDispatcher accepts the window and period;
         // otherwise the event is silently dropped.
         if (updateEventDispatcher(windowIndex, mediaPeriodId)) {
            dispatcher.readingStarted();
         }
      }

      @Override
      public final void onUpstreamDiscarded(int windowIndex, @Nullable CallbackRegistry.CallbackHandle mediaPeriodId, TaskRunner.LoadData mediaLoadData) {
         if (updateEventDispatcher(windowIndex, mediaPeriodId)) {
            dispatcher.upstreamDiscarded(translateMediaLoadData(mediaLoadData));
         }
      }

      @Override
      public final void onLoadCompleted(int windowIndex, @Nullable CallbackRegistry.CallbackHandle mediaPeriodId, TaskRunner.LoadInfo loadEventInfo, TaskRunner.LoadData mediaLoadData) {
         if (updateEventDispatcher(windowIndex, mediaPeriodId)) {
            dispatcher.loadCompleted(loadEventInfo, translateMediaLoadData(mediaLoadData));
         }
      }

      @Override
      public final void onMediaPeriodCreated(int windowIndex, @Nullable CallbackRegistry.CallbackHandle mediaPeriodId) {
         if (updateEventDispatcher(windowIndex, mediaPeriodId)) {
            // Calling getClass on the dispatcher's period id throws NullPointerException when that
            // id is null, so period-created and period-released events need a period.
            dispatcher.mediaPeriodId.getClass();
            CompositeMediaSource.this.getClass();
            dispatcher.mediaPeriodCreated();
         }
      }

      @Override
      public final void onDownstreamFormatChanged(int windowIndex, @Nullable CallbackRegistry.CallbackHandle mediaPeriodId, TaskRunner.LoadData mediaLoadData) {
         if (updateEventDispatcher(windowIndex, mediaPeriodId)) {
            dispatcher.downstreamFormatChanged(translateMediaLoadData(mediaLoadData));
         }
      }

      @Override
      public final void onLoadError(int windowIndex, @Nullable CallbackRegistry.CallbackHandle mediaPeriodId, TaskRunner.LoadInfo loadEventInfo, TaskRunner.LoadData mediaLoadData, IOException info, boolean cancelled) {
         if (updateEventDispatcher(windowIndex, mediaPeriodId)) {
            dispatcher.loadError(loadEventInfo, translateMediaLoadData(mediaLoadData), info, cancelled);
         }
      }

      @Override
      public final void onLoadStarted(int windowIndex, @Nullable CallbackRegistry.CallbackHandle mediaPeriodId, TaskRunner.LoadInfo loadEventInfo, TaskRunner.LoadData mediaLoadData) {
         if (updateEventDispatcher(windowIndex, mediaPeriodId)) {
            dispatcher.loadStarted(loadEventInfo, translateMediaLoadData(mediaLoadData));
         }
      }

      @Override
      public final void onLoadCanceled(int i, @Nullable CallbackRegistry.CallbackHandle mediaPeriodId, TaskRunner.LoadInfo loadEventInfo, TaskRunner.LoadData mediaLoadData) {
         if (updateEventDispatcher(i, mediaPeriodId)) {
            dispatcher.loadCanceled(loadEventInfo, translateMediaLoadData(mediaLoadData));
         }
      }

      @Override
      public final void onMediaPeriodReleased(int i, @Nullable CallbackRegistry.CallbackHandle mediaPeriodId) {
         if (updateEventDispatcher(i, mediaPeriodId)) {
            dispatcher.mediaPeriodId.getClass();
            CompositeMediaSource.this.getClass();
            dispatcher.mediaPeriodReleased();
         }
      }

      /**
       * Returns false only when a period id is given, mapping is in use, and the period map holds
       * no entry for that id.
       */
      public final boolean updateEventDispatcher(int windowIndex, @Nullable CallbackRegistry.CallbackHandle mediaPeriodId) {
         final CallbackRegistry.CallbackHandle period;
         final MediaSource mediaSource = CompositeMediaSource.this;
         if (mediaPeriodId != null) {
            // The outer source is taken to be a PlaylistMediaSource; any other subclass fails this
            // cast with ClassCastException.
            PlaylistMediaSource playlistSource = (PlaylistMediaSource) mediaSource;
            CallbackRegistry.CallbackHandle mappedPeriod = mediaPeriodId;
            // the child's period id is mapped unless the repeat count is unbounded
            if (playlistSource.repeatCount != Integer.MAX_VALUE) {
               mappedPeriod = (CallbackRegistry.CallbackHandle) playlistSource.periodIdMap.get(mediaPeriodId);
            }
            period = mappedPeriod;
            if (period == null) {
               return false;
            }
         } else {
            period = null;
         }
         mediaSource.getClass();
         TaskRunner.TaskKey key = dispatcher;
         // The dispatcher is rebuilt only when the window index or mapped period differs from the
         // current one, so two events for window 2 with the same period reuse one dispatcher.
         if (!(key.windowIndex == windowIndex && ObjectsUtil.areEqual(key.mediaPeriodId, period))) {
            dispatcher = new TaskRunner.TaskKey(mediaSource.baseDispatcher.listeners, windowIndex, period, 0L);
         }
         return true;
      }

      public final TaskRunner.LoadData translateMediaLoadData(TaskRunner.LoadData mediaLoadData) {
         // Both times are taken unchanged, so the comparison below is false and the original
         // LoadData instance is returned; a new one is built only when the adjusted times differ.
         long adjustedStartTimeMs = mediaLoadData.mediaStartTimeMs;
         CompositeMediaSource.this.getClass();
         long adjustedEndTimeMs = mediaLoadData.mediaEndTimeMs;
         CompositeMediaSource.this.getClass();
         if (adjustedStartTimeMs != mediaLoadData.mediaStartTimeMs || adjustedEndTimeMs != mediaLoadData.mediaEndTimeMs) {
            mediaLoadData = new TaskRunner.LoadData(mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason, mediaLoadData.trackSelectionData, adjustedStartTimeMs, adjustedEndTimeMs);
         }
         return mediaLoadData;
      }
   }

   /**
    * An immutable record of a child source, the caller used for its enable, disable and release,
    * and its registered listener.
    */
   public static final class SourceEntry {
      public final CallbackRegistry source;
      public final CallbackRegistry.SourceCaller sourceInfo;
      public final TaskRunner eventListener;

      public SourceEntry(CallbackRegistry source, ChildSourceCaller sourceInfo, CompositeMediaSource.ForwardingEventListener eventListener) {
         this.source = source;
         this.sourceInfo = sourceInfo;
         this.eventListener = eventListener;
      }
   }
}
