/*
 * Background task that captures the device's current UTC offset and locale tag when refreshed and
 * exposes them through getters that first require initialisation. It also holds a cached time
 * value, read only on a worker thread.
 */
package unnamed;

import android.accounts.AccountManager;

import androidx.annotation.WorkerThread;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleTimeInfo extends TimedTask {
    public Boolean cachedFlag;
    public long cachedTime;
    public AccountManager accountManager;
    public long utcOffsetMinutes;
    public String localeTag;

    public LocaleTimeInfo(TaskHost clock) {
        super(clock);
    }

    @Override
    public final boolean refreshLocaleInfo() {
        Calendar calendar = Calendar.getInstance();
        // Zone and daylight offsets are summed in milliseconds and converted to minutes; for
        // example, UTC+5:30 with no daylight saving gives 19,800,000 ms, which is 330.
        this.utcOffsetMinutes = TimeUnit.MINUTES.convert(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Lower-casing with Locale.ENGLISH keeps the result independent of the default locale's
        // case rules; en_US gives the parts "en", "-" and "us".
        this.localeTag = StringUtil.concat(locale.getLanguage().toLowerCase(Locale.ENGLISH), "-", locale.getCountry().toLowerCase(Locale.ENGLISH));
        return false;
    }

    @WorkerThread
    public final long getCachedTime() {
        // Unlike the other getters, this one checks that it runs on a worker thread rather than
        // checking initialisation.
        checkOnWorkerThread();
        return cachedTime;
    }

    public final long getUtcOffsetMinutes() {
        // The offset and tag are set only by refreshLocaleInfo, so they are read behind the
        // initialisation check.
        checkInitialized();
        return this.utcOffsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }
}
