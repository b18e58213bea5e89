// Stand-in for WCDB's Cursor (Tencent's native SQLite fork, not served): the same interface as Android's own cursor.
package com.tencent.wcdb;

public interface Cursor extends android.database.Cursor {
}
