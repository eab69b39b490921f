// Stand-in for the Paytm payment SDK's PaytmClientCertificate, the optional client certificate of
// PaytmPGService.initialize (the app passes none).
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
