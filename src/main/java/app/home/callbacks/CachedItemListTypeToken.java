/*
 * Gson type token whose getType() yields List<ItemConveniceService>, used when rebuilding the
 * service list from cached JSON; the listener is only held.
 */
package app.home.callbacks;

import com.google.gson.reflect.TypeToken;

import com.veldato.module.common.Model.ItemConveniceService;

import java.util.List;

public class CachedItemListTypeToken extends TypeToken<List<ItemConveniceService>> {
    private final ConveniceServiceDataListener listener;

    public CachedItemListTypeToken(ConveniceServiceDataListener listener) {
        this.listener = listener;
    }
}
