// Stand-in for the mention-span library com.iyao.eastat (not served by Maven Central): only what the app calls.
package com.iyao.eastat.span

/** A span bound to the text it covers (a mention): the cursor skips it and delete removes it whole. */
interface DataBindingSpan
