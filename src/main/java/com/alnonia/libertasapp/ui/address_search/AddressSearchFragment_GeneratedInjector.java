/*
 * Declares one method that injects dependencies into a given AddressSearchFragment.
 */
package com.alnonia.libertasapp.ui.address_search;

public interface AddressSearchFragment_GeneratedInjector {
  void injectAddressSearchFragment(AddressSearchFragment addressSearchFragment);
}
