/*
 * Declares an empty public class with no fields or methods.
 */
package apiclient;

public class ApiRequest {
}
