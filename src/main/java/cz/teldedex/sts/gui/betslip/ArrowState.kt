/*
 * Three arrow states; declares no properties or behaviour of its own.
 */
package cz.teldedex.sts.gui.betslip

enum class ArrowState {
  EQUAL,
  HIGHER,
  LOWER,
}
