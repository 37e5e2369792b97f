/*
 * Logs one debug line per mediation adapter once mobile ads initialization completes, taking the
 * name, description and latency from the initialization status map.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdapterStatusLogger implements OnInitializationCompleteListener
{
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus)
    {
        Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
        // The loop walks the key set and looks up each status, so each adapter in the map yields
        // exactly one line, and an empty map logs nothing.
        for (String adapter : adapterStatusMap.keySet())
        {
            AdapterStatus status = adapterStatusMap.get(adapter);
            Object[] objArr = new Object[3];
            objArr[0] = adapter;
            objArr[1] = status.getDescription();
            // getLatency returns an int, which matches the %d placeholder in the format string.
            objArr[2] = status.getLatency();
            Log.d("AzAdmob", String.format("Adapter name: %s, Description: %s, Latency: %d", objArr));
        }
    }
}
