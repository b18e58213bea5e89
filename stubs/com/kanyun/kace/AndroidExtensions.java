// Stand-in for the Kace runtime (not served): the interface a host class delegates to AndroidExtensionsImpl.
package com.kanyun.kace;

public interface AndroidExtensions extends AndroidExtensionsBase {
}
