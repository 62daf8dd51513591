// Stand-in for MagicIndicator's IPagerNavigator (not the real library): what a MagicIndicator
// forwards to the navigator view it shows.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    /** Called when the navigator is put into a MagicIndicator; it builds its views here. */
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
