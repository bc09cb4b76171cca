/*
 * Declares an empty final class with no members of its own.
 */
package com.cyrafen.secretsants.shared.data.network.resource;

public final class ApiResourceSeven {}
