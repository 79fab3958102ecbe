/*
 * Default FetchListener base that subclasses override selectively: it returns no extra map (null),
 * always propagates, and ignores fetch completion.
 */
package unnamed;

import java.util.Map;

public abstract class BaseFetchListener<FETCH_STATE extends FetchState> implements FetchListener<FETCH_STATE> {

    @Override
    public Map<String, String> getExtraMap(FETCH_STATE fetchState, int i) {
        return null;
    }

    @Override
    public boolean shouldPropagate(FETCH_STATE fetchState) {
        return true;
    }

    @Override
    public void onFetchCompletion(FETCH_STATE fetchState, int i) {
    }
}
