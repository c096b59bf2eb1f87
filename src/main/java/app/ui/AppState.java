package app.ui;

/**
 * The name most screens use for AppSettings: one set of statics serves both.
 */
public abstract class AppState extends AppSettings {
}
