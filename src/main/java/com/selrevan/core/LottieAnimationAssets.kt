/*
 * Holds the asset file name of the trophy animation, a JSON file.
 */
package com.selrevan.core

public object LottieAnimationAssets {
  public const val TROPHY: String = "trophy.json"
}
