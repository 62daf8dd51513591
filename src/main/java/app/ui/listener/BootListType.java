/*
 * Captures the generic type List<BootModel> so that Gson can build a typed list from the boot-list
 * JSON.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;

import com.veldato.module.common.Model.BootModel;

import java.util.List;

public class BootListType extends TypeToken<List<BootModel>> {

    private final BootListCallback callback;

    public BootListType(BootListCallback callback) {
        this.callback = callback;
    }
}
