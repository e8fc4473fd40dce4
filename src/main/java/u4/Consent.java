package u4;

/**
 * A consent event handed to the consent frame handler.
 */
public class Consent {
}
