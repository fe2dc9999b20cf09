package com.lorvilia.mobikul.presenter;

/**
 * Click handler of the empty screen. FragmentEmptyBinding only checks that one is set; the
 * "continue shopping" action itself (open home, clearing the task) runs in the binding.
 */
public final class EmptyFragmentHandler {
}
