/*
 * True for a null string or an empty one; a string of spaces counts as non-empty.
 */
package f.k.d.c.b

object StringUtils {
  fun isEmpty(value: String?) = value.isNullOrEmpty()
}
