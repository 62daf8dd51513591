/*
 * A BaseServiceFragment with no behaviour of its own beyond a public no-argument constructor.
 */
package com.veldato.nanming.fragment;

public class LivelihoodServiceFragment extends BaseServiceFragment {

    public LivelihoodServiceFragment() {
    }

}
