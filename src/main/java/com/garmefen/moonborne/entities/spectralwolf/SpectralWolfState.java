/*
 * Behaviour modes that the spectral wolf's server-side step switches on each tick.
 */
package com.garmefen.moonborne.entities.spectralwolf;

public enum SpectralWolfState {
    FORMATION,
    CHASING,
    ATTACKING,
    RETURNING}
