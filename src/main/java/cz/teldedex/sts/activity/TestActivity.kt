/*
 * Empty activity that adds nothing to what ComponentActivity itself provides.
 */
package cz.teldedex.sts.activity

import androidx.activity.ComponentActivity

class TestActivity : ComponentActivity()
