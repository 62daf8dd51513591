/*
 * Holds one select method that takes a tab index.
 */
package ui.tabs.stub;

public class TabStub {

    public void select(int index) {
        throw null;
    }
}
