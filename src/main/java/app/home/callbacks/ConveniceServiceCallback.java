/*
 * Gson type token that carries the generic type List<ItemConveniceService>, paired with a
 * convenience-service fragment.
 */
package app.home.callbacks;

import com.google.gson.reflect.TypeToken;

import com.veldato.module.common.Model.ItemConveniceService;
import com.veldato.nanming.fragment.ConveniceServiceFragment;

import java.util.List;

/**
 * Subclassing keeps the full generic type at runtime, which Gson needs to build a typed list.
 */
public class ConveniceServiceCallback extends TypeToken<List<ItemConveniceService>> {

    public final ConveniceServiceFragment fragment;

    public ConveniceServiceCallback(ConveniceServiceFragment fragment) {
        this.fragment = fragment;
    }

}
