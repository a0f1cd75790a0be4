package searchui

/** Made by the search screen when its view is built; it holds nothing. */
class SearchInitializer
