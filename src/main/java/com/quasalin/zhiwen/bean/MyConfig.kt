/*
 * Holds one compile-time string constant, reachable app-wide through a singleton object.
 */
package com.quasalin.zhiwen.bean

object MyConfig {
    /**
     * Being const, the value is inlined at each use site at compile time.
     */
    const val AUTH_SECRET="D2PVyXgVDKL5HeveqNrbpytVTS8rZTFp7QC1KRzAM0bwcHnQsR8gEXekpNMnsfTNWjQMPup+RIRA8SBnPZ7gl6nv7vhy/6Zz2DNm7qdEDy1IBpUEYA0z7IVWATF8Wz2RpD60dKGKFVNGnq9fP9mkfwqRiGm5mvRmStYuSEZCUnXsa+QmplVmziERtCB1oxC8o0rGkoXdrHAbj01ViTD/d5iUJO3y/UdlP1sN7MGGHdkEcuLcmTqLUgF3ivEsfdQPB/2VVdzZ6gaN68Gk9JTveRi5pODs8/RHKzcacDEw2kiEnCRxAVPEnp=="
}
