/*
 * Inherits all behavior from BaseServiceFragment, adding or overriding nothing.
 */
package com.veldato.nanming.fragment;

public class SquareServiceFragment extends BaseServiceFragment {
}
