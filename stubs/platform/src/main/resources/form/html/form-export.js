/* print page: nothing runs before printing except the page's own print hook, if any */
window.onload = function () { if (window.beforePrint) { window.beforePrint(); } };
