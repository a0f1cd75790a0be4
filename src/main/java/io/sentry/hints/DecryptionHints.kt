package io.sentry.hints

/** Hints handed to the EPUB decryptor with the book (DownloadWorker gives it a fresh, empty one). */
class DecryptionHints
