/*
 * Gson type token whose getType() yields List<ItemConveniceService>, used to parse a live service
 * reply into items.
 */
package app.home.callbacks;

import com.google.gson.reflect.TypeToken;

import com.veldato.module.common.Model.ItemConveniceService;

import java.util.List;

public class ItemListTypeToken extends TypeToken<List<ItemConveniceService>> {
    private final ConveniceServiceDataListener listener;

    public ItemListTypeToken(ConveniceServiceDataListener listener) {
        this.listener = listener;
    }
}
