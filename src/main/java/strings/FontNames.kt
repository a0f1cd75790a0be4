package strings

/** A stored font value ("family!!!/fonts/file") belongs to the family name given. */
fun String.matchesName(family: String): Boolean = startsWith(family, ignoreCase = true)
